/*
 * Fetches the recent actions for the current profile and turns them into ReplyReceipt objects,
 * falling back to receipts stored earlier. The stored list is loaded first. Only when both server
 * and token are non-blank does it send a GET with a bearer token, parse the body as a JSON array
 * of objects, save the parsed list for the profile and return it. A non-2xx status, a network
 * error or a parsing problem leaves the stored list as the result. invoke runs the whole body at
 * once on a fresh copy made by create; there is no suspension point.
 */
package app.companion.ui;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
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

public final class RecentActionsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public RecentActionsFetcher(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RecentActionsFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RecentActionsFetcher(context, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        String profileId = CompanionStore.getProfileId(context);
        // Loaded before any request so it is ready as the result on every path that does not
        // return the parsed list.
        List cached = CompanionStore.loadReplyReceipts(context, profileId);
        String server = CompanionStore.getServer(context);
        String token = CompanionStore.getToken(context);
        // The request is made only when neither StringsKt.isBlank(server) nor StringsKt.isBlank(token) holds. Otherwise
        // the cached list comes back with no network call.
        if (!StringsKt.isBlank(server) && !StringsKt.isBlank(token)) {
            try {
                OkHttpClient client = PcBridge.client;
                Request.Builder builder = new Request.Builder();
                // Uri.encode escapes profileId, so characters such as spaces or & cannot break the
                // query string.
                builder.url(server + "/api/v1/actions/recent?profile_id=" + Uri.encode(profileId));
                builder.header("Authorization", "Bearer ".concat(token));
                Request request = builder.build();
                client.getClass();
                // The call is built directly and run with execute, which blocks the calling thread
                // until the response arrives.
                RealCall call = new RealCall(client, request, false);
                Response response = call.execute();
                try {
                    // Only responses with a 2xx status are parsed.
                    if (response.isSuccessful()) {
                        ResponseBody body = response.body();
                        // checkNotNull throws when there is no body. That exception reaches the
                        // outer catch, and the cached list is returned.
                        Intrinsics.checkNotNull(body);
                        String text = body.string();
                        // Parse the response body as a JSON array
                        JsonTokener tokener = new JsonTokener(text);
                        ArrayList items = new ArrayList<>();
                        if (tokener.nextClean() != '[') {
                            throw tokener.syntaxError("A JSONArray text must start with '['");
                        }
                        char next = tokener.nextClean();
                        if (next == '\0') {
                            throw tokener.syntaxError("Expected a ',' or ']'");
                        }
                        // An immediate ']' means an empty array. The loop is skipped, and an empty
                        // list is saved and returned.
                        if (next != ']') {
                            tokener.back();
                            while (true) {
                                // A comma with no value before it stores JSONObject.NULL as the element,
                                // for example the first entry of "[,{...}]".
                                if (tokener.nextClean() == ',') {
                                    tokener.back();
                                    items.add(JSONObject.NULL);
                                } else {
                                    tokener.back();
                                    items.add(tokener.nextValue());
                                }
                                // After each value, a ',' continues and a ']' ends the array. For
                                // example, "[{},{}]" reads two objects and stops at the final ']'.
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
                                char afterComma = tokener.nextClean();
                                if (afterComma == '\0') {
                                    throw tokener.syntaxError("Expected a ',' or ']'");
                                }
                                // A ']' right after a comma ends the array, so a trailing comma as
                                // in "[{},]" adds no extra element.
                                if (afterComma == ']') {
                                    break;
                                }
                                // Any other character is pushed back so the next pass reads it as
                                // the start of a value.
                                tokener.back();
                            }
                        }
                        // Elements are fetched by index in order. A null element throws a
                        // JsonException that names its index.
                        IntRange range = RangesKt.until(0, items.size());
                        List parsed = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
                        IntIterator it = range.iterator();
                        while (it.hasNext()) {
                            int index = it.nextInt();
                            Object element = null;
                            if (index >= 0 && index < items.size()) {
                                element = items.get(index);
                            }
                            if (element == null) {
                                throw new JsonException("JSONArray[" + index + "] not found.");
                            }
                            // Every element must be a JsonObject. One bad element throws and ends
                            // parsing, so no partial list is saved.
                            if (!(element instanceof JsonObject)) {
                                throw JsonArray.wrongValueFormatException(index, element, "JSONObject");
                            }
                            JsonObject item = (JsonObject) element;
                            // A missing id, approval_id or status becomes an empty string.
                            String id = item.optString("id", "");
                            Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
                            String approvalId = item.optString("approval_id", "");
                            Intrinsics.checkNotNullExpressionValue(approvalId, "optString(...)");
                            String status = item.optString("status", "");
                            Intrinsics.checkNotNullExpressionValue(status, "optString(...)");
                            Object jsonNull = JSONObject.NULL;
                            // sender_name is used unless it is JSON null or blank. Then
                            // conversation_name is tried, and a JSON null there gives a fixed
                            // fallback name. A missing or blank conversation_name leaves
                            // senderName as that empty or blank string.
                            String senderName = jsonNull.equals(item.opt("sender_name")) ? "" : item.optString("sender_name", "");
                            if (StringsKt.isBlank(senderName)) {
                                senderName = jsonNull.equals(item.opt("conversation_name")) ? "微信联系人" : item.optString("conversation_name", "");
                            }
                            Intrinsics.checkNotNullExpressionValue(senderName, "ifBlank(...)");
                            // completed_at falls back to created_at when it is null or blank. For
                            // example, {"completed_at":null,"created_at":"t1"} gives t1, and a
                            // missing created_at gives an empty string.
                            String completedAt = jsonNull.equals(item.opt("completed_at")) ? "" : item.optString("completed_at", "");
                            if (StringsKt.isBlank(completedAt)) {
                                completedAt = item.optString("created_at", "");
                            }
                            Intrinsics.checkNotNullExpressionValue(completedAt, "ifBlank(...)");
                            parsed.add(new ReplyReceipt(id, approvalId, status, senderName, completedAt));
                        }
                        // The parsed list is saved under the same profileId that was used to load
                        // the cached list.
                        CompanionStore.saveReplyReceipts(context, parsed, profileId);
                        List list = parsed;
                        CloseableKt.closeFinally(response, null);
                        return list;
                    }
                    // A non-2xx response ends here. The response is closed and control leaves the
                    // try block, so the cached list is returned.
                    CloseableKt.closeFinally(response, null);
                } catch (Throwable th) {
                    // On failure, CloseableKt.closeFinally gets the response together with th before th is
                    // rethrown. Both success paths pass null instead.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(response, th);
                        throw th2;
                    }
                }
            } catch (Exception e) {
                // Fall back to the cached list
            }
        }
        // Reached with a blank server or token, a non-2xx status, or any Exception from the
        // request, the parse or the save. Only Exception is caught, so an Error still propagates.
        return cached;
    }
}
