/*
 * Sends shared text to the companion server for analysis and returns a ShareAnalysis built from
 * the reply, or null. invoke makes a fresh copy through create, which carries over context and
 * text and binds the scope, then runs invokeSuspend once. The JSON payload holds the profile id,
 * the text capped at 7000 characters and a fixed source label. It is posted with the bearer token
 * over a blocking OkHttp call. A non-success status or any exception yields null, and missing
 * reply fields become empty strings.
 */
package app.companion.ui;

import android.content.Context;

import json.JsonObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.io.CloseableKt;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class ShareAnalyzeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context context;
    public final String text;

    public ShareAnalyzeAction(Context context, String text, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.text = text;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each call runs on a new instance, so concurrent invocations do not share the scope
        // field.
        return ((ShareAnalyzeAction) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        String text = this.text;
        ShareAnalyzeAction shareAnalyzeAction = new ShareAnalyzeAction(this.context, text, continuation);
        shareAnalyzeAction.scope = value;
        return shareAnalyzeAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in on resume before any work starts.
        ResultKt.throwOnFailure(result);
        JsonObject payload = new JsonObject();
        Context context = this.context;
        payload.put("profile_id", CompanionStore.getProfileId(context));
        // Long shares are cut to their first 7000 characters; shorter text is sent unchanged.
        payload.put("text", StringsKt.take(this.text, 7000));
        // The fixed label is well under 100 characters, so take leaves it whole.
        payload.put("source_name", StringsKt.take("手机分享", 100));
        Request.Builder builder = new Request.Builder();
        builder.url(CompanionStore.getServer(context).concat("/api/v1/share/analyze"));
        builder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        String json = payload.toString();
        Intrinsics.checkNotNullExpressionValue(json, "toString(...)");
        // Sets POST with the JSON media type from PcBridge; the body is the payload serialised
        // above.
        builder.method("POST", RequestBody.create(json, PcBridge.jsonType));
        Request request = builder.build();
        Object analysis;
        try {
            // Blocks until the server answers, and a network failure thrown here is caught below
            // and becomes null.
            Response response = new RealCall(PcBridge.client, request, false).execute();
            try {
                // An unsuccessful status gives null without reading the body.
                if (!response.isSuccessful()) {
                    analysis = null;
                } else {
                    ResponseBody body = response.body();
                    // A null body on a successful response throws here, and the outer catch turns
                    // that into null.
                    Intrinsics.checkNotNull(body);
                    JsonObject reply = new JsonObject(body.string());
                    // Each field defaults to "" when absent, so ShareAnalysis never receives null
                    // from these reads.
                    String summary = reply.optString("summary", "");
                    Intrinsics.checkNotNullExpressionValue(summary, "optString(...)");
                    String taskTitle = reply.optString("task_title", "");
                    Intrinsics.checkNotNullExpressionValue(taskTitle, "optString(...)");
                    String deadline = reply.optString("deadline", "");
                    Intrinsics.checkNotNullExpressionValue(deadline, "optString(...)");
                    String assignee = reply.optString("assignee", "");
                    Intrinsics.checkNotNullExpressionValue(assignee, "optString(...)");
                    String importance = reply.optString("importance", "");
                    Intrinsics.checkNotNullExpressionValue(importance, "optString(...)");
                    analysis = new ShareAnalysis(summary, taskTitle, deadline, assignee, importance);
                }
            } catch (Throwable e) {
                // Closes the response with the exception attached, then rethrows to the outer
                // catch.
                CloseableKt.closeFinally(response, e);
                throw e;
            }
            // The response is closed once the analysis has been built.
            CloseableKt.closeFinally(response, null);
        } catch (Throwable e) {
            // Parsing errors from malformed reply JSON also land here and are wrapped as a
            // failure.
            analysis = ResultKt.createFailure(e);
        }
        // Failures map to null, the same as an unsuccessful status, so callers see only an
        // analysis or null.
        return !(analysis instanceof Result.Failure) ? analysis : null;
    }
}
