/*
 * Coroutine body that fetches a brief for one period from the paired computer's server and turns
 * it into a few lines of text. It builds a GET URL from the stored server address, the period and
 * the encoded device name, then runs it synchronously on PcBridge's shared OkHttp client. From the
 * JSON it reads the headline and up to three items from one list, plus up to two of tomorrow's
 * items in the evening. A network, read or parse Exception returns a fixed offline message instead
 * of throwing, and a non-2xx response returns a separate fallback text.
 */
package app.companion.ui;

import android.content.Context;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import json.JsonArray;
import json.JsonObject;
import org.json.JSONObject;

public final class BriefLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    /**
     * Only "morning" and "evening" change the output; any other value is handled like a
     * non-morning, non-evening brief.
     */
    public final String period;

    public BriefLoader(Context context, String period, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.period = period;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke builds a fresh instance through create and runs it at once; the body has no
        // suspension point, so the final string is returned directly.
        return ((BriefLoader) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BriefLoader(context, period, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // On first entry result is Unit, and throwOnFailure rethrows only when it carries a
        // failure.
        ResultKt.throwOnFailure(result);
        Response response;
        try {
        Request.Builder builder = new Request.Builder();
        Context context = this.context;
        String server = CompanionStore.getServer(context);
        String profileId = PcBridge.encodedDeviceName(context);
        String period = this.period;
        // period and profileId are inserted into the query string as they are, with no further
        // encoding at this point.
        builder.url(server + "/api/v1/brief?period=" + period + "&profile_id=" + profileId);
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        Request request = builder.build();
            // Building the request sits inside the try as well, so a server address that url()
            // rejects also yields the offline message.
            OkHttpClient client = PcBridge.client;
            client.getClass();
            // execute() blocks the calling thread until the response arrives or fails.
            response = new RealCall(client, request, false).execute();
        } catch (Exception e) {
            // Fixed offline message, returned for any Exception raised before a response exists.
            return "\u7535\u8111\u79bb\u7ebf\uff1b\u8bf7\u8fde\u63a5\u540e\u5237\u65b0\u7b80\u62a5\u3002";
        }
        String brief = null;
        try {
            // A non-2xx status leaves brief null, which after closing becomes the fallback text at
            // the end.
            if (response.isSuccessful()) {
                Object jsonFactory = JSONObject.NULL;
                ResponseBody responseBody = response.body();
                Intrinsics.checkNotNull(responseBody);
                String text = responseBody.string();
                JsonObject root = new JsonObject(text);
                // Missing arrays default to empty ones, so the loops below simply run zero times.
                JsonArray dueToday = root.optJSONArray("due_today");
                if (dueToday == null) {
                    dueToday = new JsonArray();
                }
                JsonArray dueTomorrow = root.optJSONArray("due_tomorrow");
                if (dueTomorrow == null) {
                    dueTomorrow = new JsonArray();
                }
                JsonArray completedToday = root.optJSONArray("completed_today");
                if (completedToday == null) {
                    completedToday = new JsonArray();
                }
                StringBuilder lines = new StringBuilder();
                lines.append(root.optString("headline", ""));
                // the morning brief lists what is due today, any other lists what was completed
                if (!Intrinsics.areEqual(period, "morning")) {
                    // Example: period "noon" lists completed_today items; "evening" also lists
                    // completed_today, then adds tomorrow's items.
                    dueToday = completedToday;
                }
                // At most three bullet lines; with five items, only indexes 0 to 2 are appended.
                int count = Math.min(dueToday.length(), 3);
                for (int i = 0; i < count; i++) {
                    lines.append("\n• ");
                    lines.append(dueToday.getJSONObject(i).optString("title", ""));
                }
                if (Intrinsics.areEqual(period, "evening")) {
                    // Evening adds at most two lines from due_tomorrow, each prefixed with a fixed
                    // label.
                    int tomorrowCount = Math.min(dueTomorrow.length(), 2);
                    for (int i = 0; i < tomorrowCount; i++) {
                        lines.append("\n明天 · ");
                        lines.append(dueTomorrow.getJSONObject(i).optString("title", ""));
                    }
                }
                brief = lines.toString();
                Intrinsics.checkNotNullExpressionValue(brief, "toString(...)");
            }
        } catch (Throwable th) {
            try {
                CloseableKt.closeFinally(response, th);
                throw th;
            } catch (Exception e) {
                return "\u7535\u8111\u79bb\u7ebf\uff1b\u8bf7\u8fde\u63a5\u540e\u5237\u65b0\u7b80\u62a5\u3002";
            }
        }
        try {
            // The normal path closes the response exactly once, and an Exception from closing also
            // becomes the offline message.
            CloseableKt.closeFinally(response, null);
        } catch (Exception e) {
            return "\u7535\u8111\u79bb\u7ebf\uff1b\u8bf7\u8fde\u63a5\u540e\u5237\u65b0\u7b80\u62a5\u3002";
        }
        // Example: a 500 response leaves brief null and returns the fixed fallback text.
        return brief != null ? brief : "暂时无法生成简报。";
    }
}
