/*
 * Coroutine body that sends one approval action to the paired server and turns the outcome into an
 * ActionResult. It reads the server and token from CompanionStore, adds device_token to the given
 * payload (and profile_id if absent), and POSTs it synchronously to /api/v1/actions through
 * PcBridge's shared OkHttp client. The reply's status and HTTP code choose the result, and settled
 * statuses also clear the approval's stored snooze and cancel its reminder alarm. Once the request
 * has been attempted, the resulting status is written as a local receipt and widgets are refreshed
 * before returning.
 */
package app.companion.ui;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import com.cj.companion.ApprovalReminderReceiver;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import json.JsonObject;
import org.json.JSONObject;

/** Posts an approval action to the paired computer and turns its reply into an {@link ActionResult}. */
public final class ApprovalReplyCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Slot that create fills with the CoroutineScope; invokeSuspend reads the scope back from
     * here.
     */
    public Object result;
    public final Context context;
    public final JsonObject payload;

    /**
     * payload is kept by reference and handed on unchanged by create, and invokeSuspend adds keys
     * to that same object.
     */
    public ApprovalReplyCoroutine2(Context context, JsonObject payload, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Called by the coroutine machinery with a scope and a continuation: builds a fresh
        // instance through create and runs its body at once, with Unit as the resumed value.
        return ((ApprovalReplyCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ApprovalReplyCoroutine2 approvalReplyCoroutine2;
        approvalReplyCoroutine2 = new ApprovalReplyCoroutine2(this.context, this.payload, continuation);
        approvalReplyCoroutine2.result = obj;
        return approvalReplyCoroutine2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        List relayUrls = CompanionStore.RELAY_URLS;
        String server = CompanionStore.getServer(this.context);
        String token = CompanionStore.getToken(this.context);
        // A blank server or token (empty or whitespace only) counts as unpaired: the method
        // returns NOT_SENT with no request, no receipt and no widget refresh.
        if (StringsKt.isBlank(server) || StringsKt.isBlank(token)) {
            return new ActionResult("NOT_SENT", "\u624b\u673a\u5c1a\u672a\u914d\u5bf9\uff0c\u56de\u590d\u6ca1\u6709\u63d0\u4ea4\u3002\u8bf7\u5148\u5b8c\u6210\u8fde\u63a5\u8bbe\u7f6e\u3002");
        }
        JsonObject jsonObject = this.payload;
        jsonObject.put("device_token", token);
        // A profile_id the caller already put in the payload wins; the stored one only fills the
        // gap.
        if (!jsonObject.has("profile_id")) {
            jsonObject.put("profile_id", CompanionStore.getProfileId(this.context));
        }
        Request.Builder builder = new Request.Builder();
        builder.url(server.concat("/api/v1/actions"));
        // The token travels twice: as device_token in the JSON body and in the Bearer header.
        builder.header("Authorization", "Bearer ".concat(token));
        String payloadText = jsonObject.toString();
        Intrinsics.checkNotNullExpressionValue(payloadText, "toString(...)");
        builder.method("POST", RequestBody.create(payloadText, PcBridge.jsonType));
        Request request = builder.build();
        ActionResult actionResult;
        try {
            OkHttpClient client = PcBridge.client;
            client.getClass();
            // execute blocks until the server answers or the call fails; transport errors land in
            // the outer catch and become UNKNOWN.
            Response response = new RealCall(client, request, false).execute();
            try {
                // An unreadable or malformed body is treated as an empty reply.
                Object parsed;
                try {
                    Object nullValue = JSONObject.NULL;
                    ResponseBody body = response.body();
                    String bodyText;
                    if (body != null) {
                        bodyText = body.string();
                    } else {
                        bodyText = null;
                    }
                    // A null body is parsed as an empty string, and any throw from reading or
                    // parsing is wrapped as a Failure instead of escaping.
                    parsed = new JsonObject(bodyText == null ? "" : bodyText);
                } catch (Throwable parseError) {
                    parsed = ResultKt.createFailure(parseError);
                }
                JsonObject emptyReply = new JsonObject();
                // On a Failure the reply is an empty object, so the defaults given to the opt
                // lookups below decide the result; for example, status falls back to FAILED.
                JsonObject reply = (JsonObject) (parsed instanceof Failure ? emptyReply : parsed);
                boolean successful = response.isSuccessful();
                int code = response.code();
                // For any 2xx code, the body's status string, not the HTTP code, picks the
                // message.
                if (successful) {
                    String status = reply.optString("status", "FAILED");
                    String message;
                    if ("NO_REPLY".equals(status)) {
                        message = "\u7535\u8111\u5df2\u786e\u8ba4\uff1a\u8fd9\u6761\u6d88\u606f\u6807\u8bb0\u4e3a\u4e0d\u56de\u590d\u3002";
                    } else if ("ACK".equals(status) || "DONE".equals(status)) {
                        message = "\u7535\u8111\u5df2\u786e\u8ba4\u5904\u7406\u5b8c\u6210\u3002";
                    } else if ("SENT".equals(status)) {
                        // A true duplicate flag only changes the message; the status stays SENT.
                        message = reply.optBoolean("duplicate")
                                ? "\u7535\u8111\u786e\u8ba4\uff1a\u8fd9\u6761\u6d88\u606f\u6b64\u524d\u5df2\u7ecf\u53d1\u9001\u6210\u529f\u3002"
                                : "\u7535\u8111\u5df2\u786e\u8ba4\u53d1\u9001\u5230\u5fae\u4fe1\u3002";
                    } else if ("LATER".equals(status)) {
                        message = "\u7535\u8111\u5df2\u786e\u8ba4\uff1a\u7a0d\u540e\u5904\u7406\u3002";
                    } else {
                        // Statuses not matched above, including the FAILED default, are described
                        // by PcBridge.describeSendError, using the body's error text or, when that
                        // is blank, the status itself.
                        String error = reply.optString("error", "");
                        if (StringsKt.isBlank(error)) {
                            error = status;
                        }
                        Intrinsics.checkNotNullExpressionValue(error, "ifBlank(...)");
                        message = PcBridge.describeSendError(code, error);
                    }
                    // Settled approvals no longer need their snooze reminder.
                    if (SetsKt.setOf(new String[]{"SENT", "NO_REPLY", "DONE", "ACK"}).contains(status)) {
                        String approvalId = jsonObject.optString("approval_id", "");
                        Intrinsics.checkNotNullExpressionValue(approvalId, "optString(...)");
                        List storeUrls = CompanionStore.RELAY_URLS;
                        CompanionStore.clearApprovalSnooze(this.context, approvalId);
                        Intent action = new Intent(this.context, ApprovalReminderReceiver.class).setData(Uri.parse("cj://snooze/" + approvalId));
                        Intrinsics.checkNotNullExpressionValue(action, "setData(...)");
                        PendingIntent broadcast = PendingIntent.getBroadcast(this.context, approvalId.hashCode(), action, 603979776);
                        if (broadcast != null) {
                            ((AlarmManager) this.context.getSystemService(AlarmManager.class)).cancel(broadcast);
                            broadcast.cancel();
                        }
                    }
                    Intrinsics.checkNotNull(status);
                    actionResult = new ActionResult(status, message);
                } else if (code >= 500 && Intrinsics.areEqual(reply.optString("delivery_state", ""), "not_submitted")) {
                    actionResult = new ActionResult("NOT_SENT", "\u8fde\u63a5\u5c1a\u672a\u6062\u590d\uff0c\u8fd9\u6b21\u56de\u590d\u6ca1\u6709\u63d0\u4ea4\u5230\u7535\u8111\u3002\u914d\u5bf9\u4fe1\u606f\u5df2\u4fdd\u7559\uff0c\u6062\u590d\u8fde\u63a5\u540e\u53ef\u4ee5\u91cd\u8bd5\u3002");
                } else if (code < 500) {
                    String detail = reply.optString("detail", "");
                    if (StringsKt.isBlank(detail)) {
                        detail = reply.optString("error", "");
                    }
                    Intrinsics.checkNotNullExpressionValue(detail, "ifBlank(...)");
                    actionResult = new ActionResult("NOT_SENT", PcBridge.describeSendError(code, detail));
                } else {
                    actionResult = new ActionResult("UNKNOWN", "\u6ca1\u6709\u6536\u5230\u7535\u8111\u7684\u53d1\u9001\u56de\u6267\uff0c\u5fae\u4fe1\u662f\u5426\u53d1\u51fa\u8fd8\u4e0d\u80fd\u786e\u5b9a\u3002\u8bf7\u5148\u68c0\u67e5\u539f\u804a\u5929\uff0c\u7cfb\u7edf\u4e0d\u4f1a\u81ea\u52a8\u91cd\u53d1\u3002");
                }
            } catch (Throwable th) {
                // closeFinally closes the response and keeps th as the primary error if closing
                // also throws; the rethrow reaches the outer catch when th is an Exception.
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            // The normal path closes the response here, after actionResult has been set.
            CloseableKt.closeFinally(response, null);
        } catch (Exception e) {
            // Any Exception from executing, reading or closing the call yields UNKNOWN, because
            // the request may already have reached the server.
            actionResult = new ActionResult("UNKNOWN", "\u8fde\u63a5\u4e2d\u65ad\uff0c\u6ca1\u6536\u5230\u7535\u8111\u56de\u6267\u3002\u5fae\u4fe1\u53ef\u80fd\u5df2\u7ecf\u53d1\u51fa\uff1b\u5148\u68c0\u67e5\u539f\u804a\u5929\uff0c\u786e\u8ba4\u6ca1\u6709\u53d1\u9001\u540e\u518d\u91cd\u8bd5\u3002");
        }
        List receiptUrls = CompanionStore.RELAY_URLS;
        String approvalId = jsonObject.optString("approval_id", "");
        Intrinsics.checkNotNullExpressionValue(approvalId, "optString(...)");
        // Reads the payload after the edits above; the stored profile id is a fallback only if the
        // payload still lacks one.
        String profileId = jsonObject.optString("profile_id", CompanionStore.getProfileId(this.context));
        Intrinsics.checkNotNullExpressionValue(profileId, "optString(...)");
        // The receipt records the approval id, the final status and the profile for every outcome
        // past the pairing check, including UNKNOWN and NOT_SENT.
        CompanionStore.appendLocalReceipt(this.context, approvalId, actionResult.status, profileId);
        // Runs after the receipt is stored, so widgets are refreshed with it in place.
        CompanionUi.refreshWidgets(this.context);
        return actionResult;
    }
}
