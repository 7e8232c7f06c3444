/*
 * Fetches the profile's chat history from the paired computer's server and falls back to the
 * locally stored copy whenever the request cannot yield a complete list. On a successful
 * synchronous GET the body is parsed as a JSON array of objects, turned into ChatLine entries,
 * saved locally and returned. A failed call, a non-success status, a malformed body or a failure
 * while closing the response returns CompanionStore.loadChatHistory instead.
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
 * invokeSuspend has no suspension point, so the blocking network call runs on whatever thread
 * executes this coroutine.
 */
public final class LoadChatHistory extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context ctx;

    public LoadChatHistory(Context context, Continuation continuation) {
        super(2, continuation);
        this.ctx = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh instance bound to the given continuation and starts it with
        // Unit, so one lambda object can be launched repeatedly.
        return ((LoadChatHistory) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadChatHistory(this.ctx, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object companionStore;
        Response response;
        Exception error;
        ResultKt.throwOnFailure(obj);
        companionStore = CompanionStore.INSTANCE;
        final Context context = this.ctx;
        // Read once up front so every fallback path reads, and the success path writes, the same
        // local cache key.
        String profileId = CompanionStore.getProfileId(context);

        try {
        Request.Builder requestBuilder = new Request.Builder();
        // The server query's profile_id comes from PcBridge.encodedDeviceName, whereas the local
        // cache is keyed by getProfileId.
        requestBuilder.url(CompanionStore.getServer(context) + "/api/v1/chat/history?profile_id=" + PcBridge.encodedDeviceName(context));
        requestBuilder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        Request request = requestBuilder.build();

            OkHttpClient client = PcBridge.client;
            client.getClass();
            // Executes synchronously; any exception here returns the cached history, and since no
            // response exists there is nothing to close.
            response = new RealCall(client, request, false).execute();
        } catch (Exception exception) {
            error = exception;
            companionStore = CompanionStore.INSTANCE;
            List<ChatLine> loadChatHistory = CompanionStore.loadChatHistory(context, profileId);
            return loadChatHistory;
        }
        List<ChatLine> list = null;
        try {
            // A non-success status returns the cached list without overwriting it.
            if (!response.isSuccessful()) {
                list = CompanionStore.loadChatHistory(context, profileId);
            } else {
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                String body = responseBody.string();
                // Parse the body as a JSON array of entries
                JsonTokener tokener = new JsonTokener(body);
                ArrayList values = new ArrayList<>();
                if (tokener.nextClean() != '[') {
                    throw tokener.syntaxError("A JSONArray text must start with '['");
                }
                char next = tokener.nextClean();
                // A zero character is treated as end of input, so truncated text such as a lone [
                // is rejected.
                if (next == '\0') {
                    throw tokener.syntaxError("Expected a ',' or ']'");
                }
                if (next != ']') {
                    tokener.back();
                    while (true) {
                        // A comma where a value is expected stores JSONObject.NULL as a
                        // placeholder, e.g. [,{...}] gives two entries; that placeholder later
                        // fails the JsonObject check and aborts the load.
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
                        // A trailing comma is tolerated: [{...},] ends here with one entry.
                        if (following == ']') {
                            break;
                        }
                        tokener.back();
                    }
                }
                IntRange indices = RangesKt.until(0, values.size());
                ArrayList lines = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(indices, 10));
                IntIterator it = indices.iterator();
                while (it.hasNext()) {
                    int index = it.nextInt();
                    Object item;
                    if (index >= 0 && index < values.size()) {
                        item = values.get(index);
                    } else {
                        item = null;
                    }
                    if (item == null) {
                        throw new JsonException("JSONArray[" + index + "] not found.");
                    }
                    // Every entry must be a JsonObject; one bad entry throws, the whole load falls
                    // back to the cache and nothing is saved.
                    if (!(item instanceof JsonObject)) {
                        throw JsonArray.wrongValueFormatException(index, item, "JSONObject");
                    }
                    JsonObject jsonObject = (JsonObject) item;
                    lines.add(new ChatLine(jsonObject.getString("role"), jsonObject.getString("content")));
                }
                list = lines;
                // Saving happens only after every entry has converted, so a partly invalid reply
                // never replaces the stored history.
                CompanionStore.saveChatHistory(context, list, profileId);
            }
        } catch (Throwable failure) {
            try {
                try {
                    // Kotlin's closeFinally closes the response with the original failure as
                    // primary, attaching any close error as suppressed; sneakyThrow then rethrows
                    // it unchanged, and only Exception subtypes are caught below, so Errors still
                    // propagate.
                    throw failure;
                } catch (Throwable rethrown) {
                    // Close the response, then rethrow; exceptions fall back to the stored history
                    CloseableKt.closeFinally(response, failure);
                    throw sneakyThrow(rethrown);
                }
            } catch (Exception exception) {
                error = exception;
                companionStore = CompanionStore.INSTANCE;
                List<ChatLine> stored = CompanionStore.loadChatHistory(context, profileId);
                return stored;
            }
        }
        try {
            // On the success path a failure while closing discards the parsed list and returns the
            // cache, although the new list has already been saved.
            CloseableKt.closeFinally(response, null);
            return list;
        } catch (Exception exception) {
            error = exception;
        }
        companionStore = CompanionStore.INSTANCE;
        list = CompanionStore.loadChatHistory(context, profileId);
        return list;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
