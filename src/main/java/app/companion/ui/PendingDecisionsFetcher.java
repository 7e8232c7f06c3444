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

/**
 * Loads the pending approvals for the current profile as a list of PendingApproval; when nothing
 * can be loaded it returns the empty list EmptyList.INSTANCE, with no error or message.
 */
public final class PendingDecisionsFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;

    public PendingDecisionsFetcher(Context context, Continuation completion) {
        super(2, completion);
        this.context = context;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Each call runs k on a fresh instance made by i, so reruns never share state; i keeps
        // nothing from p0.
        return ((PendingDecisionsFetcher) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object p0, Continuation completion) {
        return new PendingDecisionsFetcher(context, completion);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        try {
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
                    // Example: server S and profile cj give S/api/v1/pending?profile_id=cj; the
                    // profile id is concatenated as is.
                    String url = serverUrl + "/api/v1/pending?profile_id=" + PcBridge.getProfileId(context);
                    builder.url(url);
                    builder.header("Authorization", "Bearer " + token);
                    Request request = builder.build();
                    OkHttpClient client = PcBridge.client;
                    Response response = new RealCall(client, request, false).execute();

                    // pending stays null unless response.isSuccessful() holds, so a non-success status falls
                    // through to the same empty list as missing settings.
                    ArrayList pending = null;
                    try {
                        if (response.isSuccessful()) {
                            ResponseBody body = response.body();
                            Intrinsics.checkNotNull(body);
                            String text = body.string();

                            // Parse the response text as a JSON array
                            d4.f tokener = new d4.f(text);
                            ArrayList values = new ArrayList<>();
                            // The text must open with '['; a ',' where an element is expected adds
                            // d4.c_2.c in its place.
                            if (tokener.c() != '[') {
                                throw tokener.f("A JSONArray text must start with '['");
                            }
                            char first = tokener.c();
                            if (first == '\0') {
                                throw tokener.f("Expected a ',' or ']'");
                            }
                            if (first != ']') {
                                tokener.a();
                                while (true) {
                                    if (tokener.c() == ',') {
                                        tokener.a();
                                        values.add(d4.c_2.c);
                                    } else {
                                        tokener.a();
                                        values.add(tokener.e());
                                    }
                                    // After each element only ',' or ']' may follow; end of text
                                    // ('\0') or any other character throws. A ',' directly before
                                    // ']' is accepted, so [a,] holds one element.
                                    char separator = tokener.c();
                                    if (separator == '\0') {
                                        throw tokener.f("Expected a ',' or ']'");
                                    }
                                    if (separator != ',') {
                                        if (separator != ']') {
                                            throw tokener.f("Expected a ',' or ']'");
                                        }
                                        break;
                                    }
                                    char following = tokener.c();
                                    if (following == '\0') {
                                        throw tokener.f("Expected a ',' or ']'");
                                    }
                                    if (following == ']') {
                                        break;
                                    }
                                    tokener.a();
                                }
                            }

                            IntRange range = RangesKt.until(0, values.size());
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
                                    throw new d4.b_2("JSONArray[" + idx + "] not found.");
                                }

                                // Every element must be a d4.c_2; one null or non-object entry
                                // throws and drops the whole list, not just that row.
                                if (!(obj instanceof d4.c_2)) {
                                    throw d4.a_2.i(idx, obj, "JSONObject");
                                }

                                d4.c_2 item = (d4.c_2) obj;
                                // decision_json and options_json are strings holding nested JSON,
                                // parsed a second time here as an object and an array.
                                d4.c_2 decision = new d4.c_2(item.o("decision_json", "{}"));
                                String optionsText = item.o("options_json", "[]");

                                // Parse the options text as a JSON array
                                d4.f optionsTokener = new d4.f(optionsText);
                                ArrayList options = new ArrayList<>();
                                if (optionsTokener.c() != '[') {
                                    throw optionsTokener.f("A JSONArray text must start with '['");
                                }
                                char optionsFirst = optionsTokener.c();
                                if (optionsFirst == '\0') {
                                    throw optionsTokener.f("Expected a ',' or ']'");
                                }
                                if (optionsFirst != ']') {
                                    optionsTokener.a();
                                    while (true) {
                                        if (optionsTokener.c() == ',') {
                                            optionsTokener.a();
                                            options.add(d4.c_2.c);
                                        } else {
                                            optionsTokener.a();
                                            options.add(optionsTokener.e());
                                        }
                                        char separator = optionsTokener.c();
                                        if (separator == '\0') {
                                            throw optionsTokener.f("Expected a ',' or ']'");
                                        }
                                        if (separator != ',') {
                                            if (separator != ']') {
                                                throw optionsTokener.f("Expected a ',' or ']'");
                                            }
                                            break;
                                        }
                                        char following = optionsTokener.c();
                                        if (following == '\0') {
                                            throw optionsTokener.f("Expected a ',' or ']'");
                                        }
                                        if (following == ']') {
                                            break;
                                        }
                                        optionsTokener.a();
                                    }
                                }

                                String id = item.h("id");
                                String messageId = item.h("message_id");
                                String conversationId = item.h("conversation_id");
                                String sender = item.o("sender_name", "");

                                String content = item.o("content", "");

                                String messageType = decision.o("message_type", "NOTICE");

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
                                        throw new d4.b_2("JSONArray[" + k + "] not found.");
                                    }

                                    // Options must all be strings; nothing is converted, e.g.
                                    // ["Yes", 2] throws at index 1.
                                    if (!(option instanceof String)) {
                                        throw d4.a_2.i(k, option, "String");
                                    }

                                    optionStrings.add((String) option);
                                }

                                // The row's own profile_id goes on the approval; it may differ
                                // from the profile used in the request URL.
                                String profileId = item.o("profile_id", "cj");
                                PendingApproval approval = new PendingApproval(id, messageId, conversationId, sender, content,
                                    messageType, optionStrings, profileId);
                                list.add(approval);
                            }

                            pending = list;
                        }
                    } catch (Throwable t) {
                        // The response reaches CloseableKt.closeFinally once on each path: with t when reading
                        // fails, with null before pending is returned.
                        CloseableKt.closeFinally(response, t);
                        throw t;
                    }
                    CloseableKt.closeFinally(response, null);
                    if (pending != null) {
                        return pending;
                    }
                } catch (Exception exc) {
                    // request or parse failure: fall back to the empty list
                }
            }
            // Reached for blank settings, a non-success status or a caught failure alike, so the
            // caller cannot tell these cases apart.
            return emptyList;
        } catch (Throwable thr) {
            throw rethrow(thr);
        }
    }

    /**
     * The unchecked cast to T lets any Throwable, checked or not, leave k unwrapped; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }
}
