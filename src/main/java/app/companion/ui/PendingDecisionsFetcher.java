/*
 * Runs as a coroutine body that asks the configured server for pending approvals and turns the
 * JSON reply into a list of PendingApproval. invoke makes a fresh instance through create and runs
 * invokeSuspend on it once. invokeSuspend reads the server and token from CompanionStore and
 * issues one synchronous GET with a bearer header. It then parses the outer array and each row's
 * nested options array, and closes the response. Any Exception raised while requesting or parsing
 * is swallowed, and the empty list is returned instead.
 */
package app.companion.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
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

/**
 * Loads the pending approvals for the current profile as a list of PendingApproval; when nothing
 * can be loaded it returns the empty list EmptyList.INSTANCE, with no error or message.
 */
public final class PendingDecisionsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The context is used only to read settings through CompanionStore and PcBridge; create hands
     * it to each new instance.
     */
    public final Context context;

    public PendingDecisionsFetcher(Context context, Continuation completion) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The scope argument is cast here, but create does not keep it, so the body never sees a
        // scope.
        return ((PendingDecisionsFetcher) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p0, Continuation completion) {
        // Only the context and the completion carry over to the new instance; unlike
        // PendingDecisionsLoader, this class has no field that stores the scope.
        return new PendingDecisionsFetcher(context, completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        try {
            // If the coroutine was resumed with a failure, this rethrows it before any settings
            // are read.
            ResultKt.throwOnFailure(p0);
            List relayUrls = CompanionStore.RELAY_URLS;
            Context context = this.context;
            String serverUrl = CompanionStore.getServer(context);
            String token = CompanionStore.getToken(context);

            boolean blankServer = StringsKt.isBlank(serverUrl);
            Object emptyList = EmptyList.INSTANCE;

            // A request is made only when StringsKt.isBlank is false for both the server and the token;
            // otherwise the empty list comes back without any network call.
            if (!blankServer && !StringsKt.isBlank(token)) {
                try {
                    Request.Builder builder = new Request.Builder();
                    // The URL is plain concatenation: server S and profile P give
                    // S/api/v1/pending?profile_id=P. builder.url throws on a string it cannot
                    // parse, and the catch below turns that into the empty list.
                    String url = serverUrl + "/api/v1/pending?profile_id=" + PcBridge.getProfileId(context);
                    builder.url(url);
                    builder.header("Authorization", "Bearer " + token);
                    Request request = builder.build();
                    OkHttpClient client = PcBridge.client;
                    // execute runs the call synchronously on the current thread and throws on a
                    // connection failure, which the outer catch absorbs.
                    Response response = new RealCall(client, request, false).execute();

                    // pending stays null unless response.isSuccessful() holds, so a non-success status falls
                    // through to the same empty list as missing settings.
                    ArrayList pending = null;
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            // A successful response must carry a body. checkNotNull throws if it
                            // does not, and that case also ends in the empty list.
                            Intrinsics.checkNotNull(body);
                            String text = body.string();

                            // Parse the response text as a JSON array
                            JsonTokener tokener = new JsonTokener(text);
                            ArrayList values = new ArrayList<>();
                            // The text must open with '['; a ',' where an element is expected adds
                            // JSONObject.NULL in its place.
                            if (tokener.nextClean() != '[') {
                                throw tokener.syntaxError("A JSONArray text must start with '['");
                            }
                            char first = tokener.nextClean();
                            // A '\0' right after '[' is treated as input that ends before the
                            // array closes.
                            if (first == '\0') {
                                throw tokener.syntaxError("Expected a ',' or ']'");
                            }
                            // The text "[]" skips the loop and yields zero values. Otherwise
                            // back() pushes the peeked character back so the loop reads the first
                            // element from its start.
                            if (first != ']') {
                                tokener.back();
                                while (true) {
                                    // A comma in element position, as in "[,1]", records
                                    // JSONObject.NULL. The comma is pushed back so the separator
                                    // check below consumes it.
                                    if (tokener.nextClean() == ',') {
                                        tokener.back();
                                        values.add(JSONObject.NULL);
                                    } else {
                                        tokener.back();
                                        values.add(tokener.nextValue());
                                    }
                                    // After each element only ',' or ']' may follow. Anything
                                    // else, or the end of input, throws.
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
                                    // A ']' straight after a comma ends the array, so "[1,]" is
                                    // accepted and yields one element, not two.
                                    char following = tokener.nextClean();
                                    if (following == '\0') {
                                        throw tokener.syntaxError("Expected a ',' or ']'");
                                    }
                                    if (following == ']') {
                                        break;
                                    }
                                    tokener.back();
                                }
                            }

                            // A second pass visits each parsed value in index order and converts
                            // it into one PendingApproval.
                            IntRange range = RangesKt.until(0, values.size());
                            // The result list is presized to the number of parsed values.
                            ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                            IntIterator iter = range.iterator();

                            while (iter.hasNext()) {
                                int idx = iter.nextInt();
                                Object obj;
                                if (idx >= 0 && idx < values.size()) {
                                    obj = values.get(idx);
                                } else {
                                    obj = null;
                                }
                                if (obj == null) {
                                    throw new JsonException("JSONArray[" + idx + "] not found.");
                                }

                                // Every element must be a JsonObject; one null or non-object entry
                                // throws and drops the whole list, not just that row.
                                if (!(obj instanceof JsonObject)) {
                                    throw JsonArray.wrongValueFormatException(idx, obj, "JSONObject");
                                }

                                JsonObject item = (JsonObject) obj;
                                // decision_json and options_json are strings that contain nested
                                // JSON. A missing decision_json parses as "{}" and a missing
                                // options_json as "[]", so rows without them still load.
                                JsonObject decision = new JsonObject(item.optString("decision_json", "{}"));
                                String optionsText = item.optString("options_json", "[]");

                                // Parse the options text as a JSON array
                                JsonTokener optionsTokener = new JsonTokener(optionsText);
                                ArrayList options = new ArrayList<>();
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
                                            options.add(JSONObject.NULL);
                                        } else {
                                            optionsTokener.back();
                                            options.add(optionsTokener.nextValue());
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

                                // id, message_id and conversation_id are read with getString
                                // rather than optString, so unlike sender_name and content they
                                // get no default.
                                String id = item.getString("id");
                                String messageId = item.getString("message_id");
                                String conversationId = item.getString("conversation_id");
                                String sender = item.optString("sender_name", "");

                                String content = item.optString("content", "");

                                // message_type is read from the nested decision object, not from
                                // the row, and falls back to "NOTICE".
                                String messageType = decision.optString("message_type", "NOTICE");

                                IntRange optionRange = RangesKt.until(0, options.size());
                                ArrayList optionStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(optionRange, 10));
                                IntIterator optionIter = optionRange.iterator();

                                while (optionIter.hasNext()) {
                                    int k = optionIter.nextInt();
                                    Object option;
                                    if (k >= 0 && k < options.size()) {
                                        option = options.get(k);
                                    } else {
                                        option = null;
                                    }
                                    if (option == null) {
                                        throw new JsonException("JSONArray[" + k + "] not found.");
                                    }

                                    // Every option must be a String. For example, options_json
                                    // ["yes", 1] throws at index 1 and drops the whole reply.
                                    if (!(option instanceof String)) {
                                        throw JsonArray.wrongValueFormatException(k, option, "String");
                                    }

                                    optionStrings.add((String) option);
                                }

                                // When the row has no profile_id, the literal "cj" is used.
                                String profileId = item.optString("profile_id", "cj");
                                PendingApproval approval = new PendingApproval(id, messageId, conversationId, sender, content,
                                    messageType, optionStrings, profileId);
                                list.add(approval);
                            }

                            // pending is assigned only after every row has parsed, so a partial
                            // list is never returned.
                            pending = list;
                        }
                    } catch (Throwable t) {
                        // The response reaches CloseableKt.closeFinally once on each path: with t when reading
                        // fails, with null before pending is returned.
                        CloseableKt.closeFinally(response, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(response, null);
                    // pending is null here only when the status was not a success, and control
                    // then falls through to the shared empty-list return.
                    if (pending != null) {
                        return pending;
                    }
                } catch (Exception exc) {
                    // request or parse failure: fall back to the empty list
                }
            }
            // This return is reached in three cases: the settings are blank, the call or parsing
            // threw an Exception, or the status was not a success.
            return emptyList;
        } catch (Throwable thr) {
            // Anything not caught above, such as an Error or a failed resume value, is rethrown
            // unchanged through rethrow.
            throw rethrow(thr);
        }
    }

    /**
     * The unchecked generic cast lets any Throwable, including a checked one, leave invokeSuspend
     * without being declared or wrapped. The RuntimeException return type only lets callers write
     * throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
