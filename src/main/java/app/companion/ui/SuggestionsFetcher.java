/*
 * Coroutine body that asks the paired server for reply suggestions for one session and yields a
 * ReplySuggestions holding a message and a list of options. It reads the server and token from
 * CompanionStore, then POSTs an empty JSON object with a bearer token. The response becomes either
 * the server's options or a message. A missing pairing, an error status or a caught exception
 * during the call each comes back as a message with an empty list. create copies the context and
 * session id into a fresh instance, and invoke runs it at once.
 */
package app.companion.ui;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

import json.JsonArray;
import json.JsonObject;

import kotlin.ResultKt;

import kotlin.Result.Failure;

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

import java.util.ArrayList;
import java.util.List;

public final class SuggestionsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String sessionId;
    public Object scope;

    public SuggestionsFetcher(Context context, String sessionId, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.sessionId = sessionId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuggestionsFetcher) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SuggestionsFetcher suggestionsFetcher = new SuggestionsFetcher(context, sessionId, continuation);
        suggestionsFetcher.scope = value;
        return suggestionsFetcher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ReplySuggestions replySuggestions;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        Context context = this.context;
        String server = CompanionStore.getServer(context);
        String token = CompanionStore.getToken(context);
        EmptyList emptyList = EmptyList.INSTANCE;
        // Without both a server address and a token, no request is made; the result is a fixed
        // message with no options.
        if (StringsKt.isBlank(server) || StringsKt.isBlank(token)) {
            return new ReplySuggestions("手机还没有配对，请先连接电脑。", emptyList);
        }
        Request.Builder requestBuilder = new Request.Builder();
        String encodedDeviceName = PcBridge.encodedDeviceName(context);
        // The session id goes into the path as given, and the profile_id query parameter takes the
        // encoded device name.
        requestBuilder.url(server + "/api/v1/suggestions/" + this.sessionId + "?profile_id=" + encodedDeviceName);
        requestBuilder.header("Authorization", "Bearer ".concat(token));
        requestBuilder.method("POST", RequestBody.create("{}", PcBridge.jsonType));
        Request request = requestBuilder.build();
        try {
            OkHttpClient httpClient = PcBridge.client;
            httpClient.getClass();
            Response execute = new RealCall(httpClient, request, false).execute();
            try {
                // A missing or unparsable body is treated as an empty object
                Object parsed;
                try {
                    ResponseBody body = execute.body();
                    String bodyText = body != null ? body.string() : null;
                    parsed = new JsonObject(bodyText == null ? "" : bodyText);
                } catch (Throwable th) {
                    parsed = ResultKt.createFailure(th);
                }
                JsonObject jsonObject = new JsonObject();
                // parsed is a Failure when reading or parsing the body threw. In that case the
                // fresh empty object is used, so optString and optJSONArray below fall back to
                // their defaults.
                JsonObject jsonObject2 = (JsonObject) (parsed instanceof Failure ? jsonObject : parsed);
                // On a non-2xx status, the server's detail text is used if it is present.
                // Otherwise the fallback message embeds the status code, so a 502 yields a message
                // containing 502.
                if (!execute.isSuccessful()) {
                    String string = jsonObject2.optString("detail", "");
                    if (StringsKt.isBlank(string)) {
                        string = "生成建议失败（" + execute.code() + "）";
                    }
                    Intrinsics.checkNotNullExpressionValue(string, "ifBlank(...)");
                    replySuggestions = new ReplySuggestions(string, emptyList);
                } else {
                    JsonArray array = jsonObject2.optJSONArray("options");
                    if (array == null) {
                        array = new JsonArray();
                    }
                    // Copies the options by index over 0 until length, so a three-element array
                    // yields elements 0, 1 and 2 in order. A missing array gives an empty list.
                    IntRange until = RangesKt.until(0, array.length());
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(until, 10));
                    IntIterator it = until.iterator();
                    while (it.hasNext()) {
                        arrayList.add(array.get(it.nextInt()));
                    }
                    String string2 = jsonObject2.optString("detail", "建议已更新");
                    Intrinsics.checkNotNullExpressionValue(string2, "optString(...)");
                    replySuggestions = new ReplySuggestions(string2, arrayList);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(execute, th);
                throw th;
            }
            CloseableKt.closeFinally(execute, null);
            return replySuggestions;
        } catch (Exception unused) {
            return new ReplySuggestions("连接电脑失败。你仍可以直接自定义回复。", emptyList);
        }
    }
}
