/*
 * Fetches the task list for the current profile from the server, parses the JSON array reply into
 * JarvisTask objects and returns them. On a successful parse the new list is cached, reminders are
 * scheduled from it and widgets are refreshed. A non-success HTTP status returns the cached list
 * without rescheduling. Any Exception from the request, the parsing or those side effects returns
 * the cached list and reschedules reminders from it. The suspend lambda holds only a Context, and
 * invokeSuspend does all the work in one pass with a blocking call, never suspending.
 */
package app.companion.ui;

import android.content.Context;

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

public final class CheckConnectionBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    /**
     * Arity 2 matches invoke(scope, completion) from Function2.
     */
    public CheckConnectionBlock(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CheckConnectionBlock(this.context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each run goes through a fresh instance from create that carries only the context.
        return ((CheckConnectionBlock) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object previous) {
        // A failed resume result is thrown here before any request is made.
        ResultKt.throwOnFailure(previous);
        Context context = this.context;
        // The cache and reminder profile key is read once before the try, so the success path and
        // both fallbacks use the same value. The query parameter is taken from
        // PcBridge.getProfileId instead.
        String profileId = CompanionStore.getProfileId(context);
        try {
        Request.Builder builder = new Request.Builder();
        builder.url(CompanionStore.getServer(context) + "/api/v1/tasks?profile_id=" + PcBridge.getProfileId(context));
        // The token is sent as a bearer Authorization header.
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        Request request = builder.build();
            OkHttpClient httpClient = PcBridge.client;
            httpClient.getClass();
            // execute blocks the calling thread until the reply arrives. An IOException here, or a
            // null shared client caught by the getClass call above, goes to the outer catch and
            // returns the cache.
            Response response = new RealCall(httpClient, request, false).execute();
            List result;
            try {
                // Any status outside 2xx returns the cached list for the profile; cache, reminders
                // and widgets are left untouched on this path.
                if (!response.isSuccessful()) {
                    result = CompanionStore.loadCachedTasks(context, profileId);
                } else {
                    ResponseBody body = response.body();
                    // A missing body throws here, which closes the response and ends in the outer
                    // catch.
                    Intrinsics.checkNotNull(body);
                    String text = body.string();
                    // parse the response body as a JSON array
                    JsonTokener tokener = new JsonTokener(text);
                    ArrayList values = new ArrayList<>();
                    if (tokener.nextClean() != '[') {
                        throw tokener.syntaxError("A JSONArray text must start with '['");
                    }
                    char c = tokener.nextClean();
                    // A NUL from nextClean marks the end of the text, so input that stops right
                    // after '[' is rejected.
                    if (c == '\0') {
                        throw tokener.syntaxError("Expected a ',' or ']'");
                    }
                    // An immediate ']' leaves values empty, so [] produces an empty list that is
                    // still cached, scheduled and returned.
                    if (c != ']') {
                        tokener.back();
                        while (true) {
                            // A comma right after a comma puts JSONObject.NULL in that slot instead of
                            // parsing a value.
                            if (tokener.nextClean() == ',') {
                                tokener.back();
                                values.add(JSONObject.NULL);
                            } else {
                                tokener.back();
                                values.add(tokener.nextValue());
                            }
                            char next = tokener.nextClean();
                            if (next == '\0') {
                                throw tokener.syntaxError("Expected a ',' or ']'");
                            }
                            if (next != ',') {
                                if (next != ']') {
                                    throw tokener.syntaxError("Expected a ',' or ']'");
                                }
                                break;
                            }
                            // A ']' straight after a comma ends the array, so a trailing comma is
                            // accepted: [{...},] yields one element.
                            char afterComma = tokener.nextClean();
                            if (afterComma == '\0') {
                                throw tokener.syntaxError("Expected a ',' or ']'");
                            }
                            if (afterComma == ']') {
                                break;
                            }
                            tokener.back();
                        }
                    }
                    IntRange until = RangesKt.until(0, values.size());
                    ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(until, 10));
                    IntIterator it = until.iterator();
                    while (it.hasNext()) {
                        int index = it.nextInt();
                        Object element;
                        if (index >= 0 && index < values.size()) {
                            element = values.get(index);
                        } else {
                            element = null;
                        }
                        if (element == null) {
                            throw new JsonException("JSONArray[" + index + "] not found.");
                        }
                        // Every element must be a JsonObject. Any other element throws, and the whole
                        // load falls back to the cache.
                        if (!(element instanceof JsonObject)) {
                            throw JsonArray.wrongValueFormatException(index, element, "JSONObject");
                        }
                        JsonObject item = (JsonObject) element;
                        // id, title and status use getString, while every other field goes through
                        // optString with an empty default.
                        String id = item.getString("id");
                        String title = item.getString("title");
                        String status = item.getString("status");
                        String deadline = item.optString("deadline", "");
                        Intrinsics.checkNotNull(deadline);
                        // deadline ends as null when StringsKt.isBlank accepts it or when it is the text
                        // "null". source_content and event_id end as "" for "null", and
                        // description is kept as returned.
                        if (StringsKt.isBlank(deadline) || deadline.equals("null")) {
                            deadline = null;
                        }
                        String sourceContent = item.optString("source_content", "");
                        if (Intrinsics.areEqual(sourceContent, "null")) {
                            sourceContent = null;
                        }
                        if (sourceContent == null) {
                            sourceContent = "";
                        }
                        String description = item.optString("description", "");
                        Intrinsics.checkNotNullExpressionValue(description, "optString(...)");
                        String eventId = item.optString("event_id", "");
                        if (Intrinsics.areEqual(eventId, "null")) {
                            eventId = null;
                        }
                        // An eventId of null becomes "", so deadline is the only optional field
                        // that can reach JarvisTask as null.
                        arrayList.add(new JarvisTask(id, title, status, deadline, sourceContent, description, eventId != null ? eventId : ""));
                    }
                    // These three side effects run only after every element has parsed, in this
                    // order. If any of them throws, the response is closed and the outer catch
                    // returns the cache instead of the parsed list.
                    CompanionStore.saveCachedTasks(context, arrayList, profileId);
                    ReminderSchedulerKt.scheduleAll(context, arrayList, profileId);
                    CompanionUi.refreshWidgets(context);
                    result = arrayList;
                }
            } catch (Throwable t) {
                // CloseableKt.closeFinally gets the response on both paths, with the thrown value or with null,
                // before the error is rethrown or the result returned.
                CloseableKt.closeFinally(response, t);
                // Only Exceptions are caught by the outer handler, so an Error thrown here
                // propagates after the response is closed.
                throw t;
            }
            CloseableKt.closeFinally(response, null);
            return result;
        } catch (Exception unused) {
            List cached = CompanionStore.loadCachedTasks(context, profileId);
            ReminderSchedulerKt.scheduleAll(context, cached, profileId);
            return cached;
        }
    }
}
