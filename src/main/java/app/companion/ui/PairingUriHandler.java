/*
 * Handles a scanned or pasted pairing URI in a coroutine and returns a user-facing status string.
 * It extracts the URI with PairingCodeParser, checks the scheme, host and the room, code and key
 * parameters, and returns early without contacting the relay when the same room and key are
 * already stored with a non-blank token. Otherwise it posts the one-time code to the first relay
 * URL and accepts the reply only if its room_id equals the scanned room. After that it saves the
 * pairing, initializes RelayClient and starts AgentService in the foreground. Expected failures
 * are mapped to distinct messages, and exceptions in the later steps collapse into one network
 * message.
 */
package app.companion.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.cj.companion.AgentService;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import json.JsonObject;
import kotlin.io.CloseableKt;
import pairing.PairingCodeParser;
import kotlin.ResultKt;
import kotlin.text.StringsKt;

import java.util.regex.Pattern;
import app.util.Results;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;

public final class PairingUriHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object L$0;
    public final Context context;
    public final String uri;

    public PairingUriHandler(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.uri = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PairingUriHandler) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PairingUriHandler pairingUriHandler = new PairingUriHandler(this.context, this.uri, continuation);
        // L$0 keeps the coroutine scope passed to create; invokeSuspend never reads it.
        pairingUriHandler.L$0 = obj;
        return pairingUriHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        ResultKt.throwOnFailure(obj);
        Object result;
        try {
            // A parse failure is captured as a Results, so an incomplete code gets its own message
            // instead of the generic one.
            result = PairingCodeParser.parse(this.uri);
        } catch (Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // Any parse failure ends here with the incomplete-code message, before any network access.
        if (Results.exceptionOrNull(result) != null) {
            return "配对码不完整，请从电脑重新复制一次性配对码。";
        }
        String str3 = (String) result;
        try {
            Uri parse = Uri.parse(str3);
            // Only URIs with scheme cjjarvis and host pair are accepted.
            if (!Intrinsics.areEqual(parse.getScheme(), "cjjarvis") || !Intrinsics.areEqual(parse.getHost(), "pair")) {
                return "这不是知安的安全配对二维码。";
            }
            String queryParameter = parse.getQueryParameter("room");
            // Missing parameters become empty strings, so the pattern checks below reject them
            // rather than failing on null.
            if (queryParameter == null) {
                queryParameter = "";
            }
            String queryParameter2 = parse.getQueryParameter("code");
            if (queryParameter2 == null) {
                queryParameter2 = "";
            }
            String queryParameter3 = parse.getQueryParameter("key");
            if (queryParameter3 == null) {
                queryParameter3 = "";
            }
            // room must be exactly 36 characters of lowercase hex and hyphens, code exactly 8
            // digits, and key must decode as URL-safe Base64 to 32 bytes; a room such as "abc"
            // fails on length, and key text that cannot be decoded throws into the outer catch.
            if (!Pattern.compile("[0-9a-f-]{36}").matcher(queryParameter).matches() || !Pattern.compile("[0-9]{8}").matcher(queryParameter2).matches() || Base64.decode(queryParameter3, 8).length != 32) {
                return "配对二维码不完整，请在电脑上刷新。";
            }
            // Scanning the same code again when already paired only restarts the relay client, so
            // the one-time code is not spent twice.
            if (CompanionStore.getRelayRoom(context).equals(queryParameter) && CompanionStore.getRelayKey(context).equals(queryParameter3) && !StringsKt.isBlank(CompanionStore.getToken(context))) {
                RelayClient.init(context);
                return "已安全配对，无需再次使用配对码。";
            }
            JsonObject put = new JsonObject();
            // Only the pairing code goes into the request body; the room and key are not sent.
            put.put("pairing_code", queryParameter2);
            try {
                Request.Builder builder = new Request.Builder();
                // Only the first relay URL is tried; there is no fallback to others.
                builder.url(CompanionStore.RELAY_URLS.get(0) + "/v1/pair");
                builder.method("POST", RequestBody.create(put.toString(), PcBridge.jsonType));
                Request request = builder.build();
                OkHttpClient httpClient = PcBridge.client;
                Response httpResponse = new RealCall(httpClient, request, false).execute();
                String str;
                try {
                    // 429 is checked before the general success test because it is also a
                    // non-success status but needs its own retry-later message.
                    if (httpResponse.code() == 429) {
                        str = "尝试次数过多，请等一分钟再连接。";
                    } else if (!httpResponse.isSuccessful()) {
                        str = "配对码无效或已过期，请在电脑上重新生成。";
                    } else {
                        ResponseBody httpResponseBody = httpResponse.body();
                        Intrinsics.checkNotNull(httpResponseBody);
                        JsonObject jsonObject = new JsonObject(httpResponseBody.string());
                        // A missing room_id becomes an empty string and so always fails this
                        // match.
                        if (!Intrinsics.areEqual(jsonObject.optString("room_id", ""), queryParameter)) {
                            str = "电脑配对身份不一致，请重新扫码。";
                        } else {
                            String deviceToken = jsonObject.getString("device_token");
                            // The pub parameter is optional and is stored as an empty string when
                            // absent.
                            String pub = parse.getQueryParameter("pub");
                            CompanionStore.saveRelayPairing(context, queryParameter, deviceToken, queryParameter3, pub != null ? pub : "");
                            RelayClient.init(context);
                            context.startForegroundService(new Intent(context, AgentService.class));
                            str = "已安全配对，正在连接电脑。";
                        }
                    }
                } catch (Throwable t) {
                    CloseableKt.closeFinally(httpResponse, t);
                    throw t;
                }
                CloseableKt.closeFinally(httpResponse, null);
                return str;
            } catch (Exception e) {
                return "配对失败，请检查网络后重新扫码。";
            }
        } catch (Exception e) {
            // Invalid Base64 in the key and URI failures end here with the same message as network
            // errors.
            return "配对失败，请检查网络后重新扫码。";
        }
    }
}
