/*
 * Fetches pending approvals in the same way as PendingDecisionsFetcher, but returns a
 * PendingResult that pairs a message with the list, so the caller learns why nothing loaded.
 * invokeSuspend reads the server and token and issues one synchronous GET. It then takes one of
 * three outcomes: a parsed list with an empty message on success, a message chosen from the status
 * code and error body on a failed status, or a fixed connection message when the request or the
 * parsing throws. create stores the scope argument on the new instance before its body runs.
 */
package app.companion.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.Result.Failure;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import json.JsonArray;
import json.JsonException;
import json.JsonObject;
import json.JsonTokener;
import org.json.JSONObject;

public final class PendingDecisionsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Written by create, and stays null on an instance built with the constructor alone.
     */
    public Object scope;
    public final Context context;

    public PendingDecisionsLoader(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // invoke always goes through create, so scope is already set on the instance whose body
        // runs.
        return ((PendingDecisionsLoader) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p0, Continuation completion) {
        PendingDecisionsLoader loader = new PendingDecisionsLoader(context, completion);
        // p0 is stored in scope on the new instance and cast back to CoroutineScope at the start of k.
        loader.scope = p0;
        return loader;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        try {
            // A failed resume value is rethrown before any settings are read.
            ResultKt.throwOnFailure(p0);
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;

            List relayUrls = CompanionStore.RELAY_URLS;
            Context context = this.context;
            String serverUrl = CompanionStore.getServer(context);
            String token = CompanionStore.getToken(context);

            boolean blankServer = StringsKt.isBlank(serverUrl);
            // Every non-success result carries this same EmptyList instance, so callers get an
            // empty list, never null.
            EmptyList emptyList = EmptyList.INSTANCE;
            // A request is made only when StringsKt.isBlank is false for both server and token; otherwise the
            // last fixed message is returned without a network call.
            if (!blankServer && !StringsKt.isBlank(token)) {
                try {
                    Request.Builder builder = new Request.Builder();
                    // The URL is joined as text: server S and profile P give
                    // S/api/v1/pending?profile_id=P. A string that cannot be parsed throws inside
                    // builder.url and ends in the connection message.
                    String url = serverUrl + "/api/v1/pending?profile_id=" + PcBridge.getProfileId(context);
                    builder.url(url);
                    builder.header("Authorization", "Bearer " + token);
                    Request request = builder.build();
                    OkHttpClient client = PcBridge.client;
                    // This call blocks. A connection failure throws and lands in the catch that
                    // returns the connection message.
                    Response response = new RealCall(client, request, false).execute();

                    PendingResult result;
                    try {
                        // The body is taken before branching, because both the error path and the
                        // success path read it.
                        boolean success = response.isSuccessful();
                        ResponseBody body = response.body();

                        if (!success) {
                            Object errorJson;
                            try {
                                // A null body becomes "", and a body that fails to parse is caught
                                // and passed to ResultKt.createFailure; a Failure result is swapped for an empty
                                // JsonObject, so a non-JSON error body still reaches the status
                                // checks.
                                String bodyText = body != null ? body.string() : null;

                                if (bodyText == null) {
                                    bodyText = "";
                                }

                                errorJson = new JsonObject(bodyText);
                            } catch (Throwable t) {
                                errorJson = ResultKt.createFailure(t);
                            }

                            JsonObject defaultObj = new JsonObject();
                            // For example, an HTML error page fails to parse, errObj becomes an
                            // empty object, and detail falls back to "".
                            JsonObject errObj = (JsonObject) (errorJson instanceof Failure ? defaultObj : errorJson);

                            int responseCode = response.code();

                            String errorMsg;
                            // 401 is checked first and has its own fixed message; 502, 503 and 504
                            // share a second one; any other code uses the body's detail, or, when
                            // StringsKt.isBlank holds for it, a message built around the code, e.g. 500 with
                            // no detail.
                            if (responseCode == 401) {
                                errorMsg = "\u8bbe\u5907\u6388\u6743\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u914d\u5bf9\u3002";
                            } else {
                                Integer[] retryArray = new Integer[3];
                                retryArray[0] = new Integer(502);
                                retryArray[1] = new Integer(503);
                                retryArray[2] = new Integer(504);

                                // The set {502, 503, 504} is built on each error. For example, 503
                                // selects the shared message without reading detail, while 404
                                // with body {"detail":"x"} yields "x" and 500 with an empty body
                                // yields the message built around 500.
                                if (!SetsKt.setOf(retryArray).contains(new Integer(responseCode))) {
                                    errorMsg = errObj.optString("detail", "");
                                    if (StringsKt.isBlank(errorMsg)) {
                                        errorMsg = "\u7535\u8111\u8fd4\u56de\u9519\u8bef " + responseCode + "\u3002";
                                    }
                                } else {
                                    errorMsg = "\u624b\u673a\u8fde\u63a5\u6682\u65f6\u4e2d\u65ad\uff0c\u6b63\u5728\u81ea\u52a8\u91cd\u8fde\uff0c\u65e0\u9700\u91cd\u65b0\u914d\u5bf9\u3002";
                                }
                            }

                            // If errorMsg were null, checkNotNull would throw, and the outer catch
                            // would report the connection message instead.
                            Intrinsics.checkNotNull(errorMsg);
                            // A failed status always comes with the empty list, never a partial
                            // one.
                            result = new PendingResult(errorMsg, emptyList);
                        } else {
                            // On success a missing body throws, and the caller gets the connection
                            // message rather than an empty success.
                            Intrinsics.checkNotNull(body);

                            String bodyText = body.string();

                            // Parse the response text as a JSON array
                            JsonTokener tokener = new JsonTokener(bodyText);
                            ArrayList values = new ArrayList<>();
                            // A reply that does not start with '[', such as an object or an HTML
                            // page, throws and is reported as a connection failure.
                            if (tokener.nextClean() != '[') {
                                throw tokener.syntaxError("A JSONArray text must start with '['");
                            }
                            char first = tokener.nextClean();
                            if (first == '\0') {
                                throw tokener.syntaxError("Expected a ',' or ']'");
                            }
                            // A "[]" reply produces no values and therefore a success result with
                            // no items.
                            if (first != ']') {
                                tokener.back();
                                while (true) {
                                    // A comma where an element belongs stands for an omitted
                                    // value: "[,{}]" gives JSONObject.NULL and then the object.
                                    // The row check below then rejects that NULL.
                                    if (tokener.nextClean() == ',') {
                                        tokener.back();
                                        values.add(JSONObject.NULL);
                                    } else {
                                        tokener.back();
                                        values.add(tokener.nextValue());
                                    }
                                    char separator = tokener.nextClean();
                                    if (separator == '\0') {
                                        throw tokener.syntaxError("Expected a ',' or ']'");
                                    }
                                    if (separator != ',') {
                                        if (separator != ']') {
                                            throw tokener.syntaxError("Expected a ',' or ']'");
                                        }
                                        break;
                                    }
                                    char following = tokener.nextClean();
                                    if (following == '\0') {
                                        throw tokener.syntaxError("Expected a ',' or ']'");
                                    }
                                    // A reply such as "[{},]" ends here, so the trailing comma
                                    // adds no element.
                                    if (following == ']') {
                                        break;
                                    }
                                    tokener.back();
                                }
                            }

                            IntRange range = RangesKt.until(0, values.size());
                            // The items list is presized to the number of parsed values.
                            ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                            IntIterator iterator = range.iterator();

                            while (iterator.hasNext()) {
                                int idx = iterator.nextInt();
                                Object value;
                                if (idx >= 0 && idx < values.size()) {
                                    value = values.get(idx);
                                } else {
                                    value = null;
                                }
                                if (value == null) {
                                    throw new JsonException("JSONArray[" + idx + "] not found.");
                                }

                                // A single non-object row turns the whole reply into the
                                // connection message; the row is not just skipped.
                                if (!(value instanceof JsonObject)) {
                                    throw JsonArray.wrongValueFormatException(idx, value, "JSONObject");
                                }

                                JsonObject row = (JsonObject) value;
                                // When the row lacks decision_json or options_json, they fall back
                                // to "{}" and "[]", so those rows still load with no options and
                                // the default message type.
                                JsonObject decisionJson = new JsonObject(row.optString("decision_json", "{}"));
                                String optionsText = row.optString("options_json", "[]");

                                // Parse the options text as a JSON array
                                JsonTokener optionsTokener = new JsonTokener(optionsText);
                                ArrayList optionsArray = new ArrayList<>();
                                if (optionsTokener.nextClean() != '[') {
                                    throw optionsTokener.syntaxError("A JSONArray text must start with '['");
                                }
                                char optionsFirst = optionsTokener.nextClean();
                                if (optionsFirst == '\0') {
                                    throw optionsTokener.syntaxError("Expected a ',' or ']'");
                                }
                                if (optionsFirst != ']') {
                                    optionsTokener.back();
                                    while (true) {
                                        if (optionsTokener.nextClean() == ',') {
                                            optionsTokener.back();
                                            optionsArray.add(JSONObject.NULL);
                                        } else {
                                            optionsTokener.back();
                                            optionsArray.add(optionsTokener.nextValue());
                                        }
                                        char separator = optionsTokener.nextClean();
                                        if (separator == '\0') {
                                            throw optionsTokener.syntaxError("Expected a ',' or ']'");
                                        }
                                        if (separator != ',') {
                                            if (separator != ']') {
                                                throw optionsTokener.syntaxError("Expected a ',' or ']'");
                                            }
                                            break;
                                        }
                                        char following = optionsTokener.nextClean();
                                        if (following == '\0') {
                                            throw optionsTokener.syntaxError("Expected a ',' or ']'");
                                        }
                                        if (following == ']') {
                                            break;
                                        }
                                        optionsTokener.back();
                                    }
                                }

                                // These three keys are read with getString and get no default,
                                // while sender_name and content default to "".
                                String id = row.getString("id");
                                String messageId = row.getString("message_id");
                                String conversationId = row.getString("conversation_id");
                                String senderName = row.optString("sender_name", "");

                                String contentText = row.optString("content", "");

                                // The message type comes from the nested decision object and
                                // defaults to "NOTICE".
                                String decisionMessageType = decisionJson.optString("message_type", "NOTICE");

                                IntRange optionRange = RangesKt.until(0, optionsArray.size());
                                ArrayList optionStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionRange, 10));
                                IntIterator optionIterator = optionRange.iterator();

                                while (optionIterator.hasNext()) {
                                    int optIdx = optionIterator.nextInt();
                                    Object optionValue;
                                    if (optIdx >= 0 && optIdx < optionsArray.size()) {
                                        optionValue = optionsArray.get(optIdx);
                                    } else {
                                        optionValue = null;
                                    }
                                    if (optionValue == null) {
                                        throw new JsonException("JSONArray[" + optIdx + "] not found.");
                                    }

                                    // A non-string option, such as a number, throws at its index
                                    // and discards the whole reply.
                                    if (!(optionValue instanceof String)) {
                                        throw JsonArray.wrongValueFormatException(optIdx, optionValue, "String");
                                    }

                                    optionStrings.add((String) optionValue);
                                }

                                // Rows without profile_id get the literal "cj".
                                String profileId = row.optString("profile_id", "cj");
                                PendingApproval approval = new PendingApproval(id, messageId, conversationId, senderName, contentText,
                                        decisionMessageType, optionStrings, profileId);
                                items.add(approval);
                            }

                            // An empty message marks success. Every error result carries a
                            // non-blank message: a fixed one, the detail, or the one built around
                            // the status code.
                            result = new PendingResult("", items);
                        }
                    } catch (Throwable t) {
                        // CloseableKt.closeFinally receives the response once on either path, with t on failure
                        // and with null before result is returned.
                        CloseableKt.closeFinally(response, t);
                        throw t;
                    }

                    CloseableKt.closeFinally(response, null);
                    // The result is returned only after the response has been closed.
                    return result;
                } catch (Exception exc) {
                    // request or parse failure: reported as a connection error below
                }
                // Reached after any Exception from building, executing, reading or parsing. An
                // Error skips this return and goes to rethrow.
                return new PendingResult("\u8fde\u63a5\u7535\u8111\u5931\u8d25\u3002\u8bf7\u68c0\u67e5\u7f51\u7edc\uff0c\u70b9\u5237\u65b0\u91cd\u8bd5\u3002", emptyList);
            } else {
                // A blank server or token gets its own fixed message, separate from the connection
                // message, and the network is never touched.
                return new PendingResult("\u8fd8\u6ca1\u6709\u8fde\u63a5\u7535\u8111\uff0c\u8bf7\u5230\u201c\u8bbe\u7f6e\u201d\u5b8c\u6210\u914d\u5bf9\u3002", emptyList);
            }
        } catch (Throwable thr) {
            // Anything not handled above, including a failed resume value, is rethrown unchanged.
            throw rethrow(thr);
        }
    }

    /**
     * The generic cast lets a checked Throwable escape undeclared. The return type exists only so
     * callers can write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
