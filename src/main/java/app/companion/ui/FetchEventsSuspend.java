package app.companion.ui;

import android.content.Context;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.CloseableKt;
import json.JsonArray;
import json.JsonObject;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.RealCall;
import kotlin.ResultKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Coroutine body that fetches events newer than afterSequence. It resolves to a list of
 * DeviceEvent, or to EmptyList.INSTANCE when nothing was fetched.
 */
public final class FetchEventsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context service;
    public final long afterSequence;
    public final String profileId;

    public FetchEventsSuspend(Context service, long l, String s1, Continuation d_)
    {
        super(2, d_);
        this.service = service;
        afterSequence = l;
        profileId = s1;
    }

    @Override
    public final Object invoke(Object o, Object o1)
    {
        return ((FetchEventsSuspend) create((CoroutineScope) o, (Continuation) o1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object o, Continuation d_)
    {
        String profileId = this.profileId;
        return new FetchEventsSuspend(service, afterSequence, profileId, d_);
    }

    @Override
    public final Object invokeSuspend(Object o)
    {
        ResultKt.throwOnFailure(o);
        Context service = this.service;
        String s1 = CompanionStore.getServer(service);
        String s2 = CompanionStore.getToken(service);
        boolean t = StringsKt.isBlank(s1);
        Object d = EmptyList.INSTANCE;
        // Both the base URL and the token must be non-blank; otherwise no request is made and
        // EMPTY is returned.
        if(!t && !StringsKt.isBlank(s2))
        {
            l1: {
                Response t_;
                Exception e;
                try {
                    Request.Builder p_ = new Request.Builder();
                    // The profile id is URL-encoded as UTF-8. For example, afterSequence 42 with
                    // profile "a b" gives ...events?after=42&client_version=27&profile_id=a+b.
                    p_.url(s1 + "/api/v1/events?after=" + afterSequence + "&client_version=27&profile_id="
                                    + URLEncoder.encode(profileId, "UTF-8"));
                    p_.header("Authorization", "Bearer ".concat(s2));
                    Request a_ = p_.build();
                    OkHttpClient b = PcBridge.client;
                    b.getClass();
                    t_ = new RealCall(b, a_, false).execute();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }

                l2: {
                    ArrayList list;
                    try {
                        if(!t_.isSuccessful())
                        {
                            // A non-success status closes the response and returns EMPTY, not an
                            // empty list.
                            break l2;
                        }

                        Object b = JsonObject.NULL;
                        ResponseBody j = t_.body();
                        Intrinsics.checkNotNull(j);
                        String s3 = j.string();
                        JsonArray a_ = new JsonObject(s3).optJSONArray("events");
                        // The range is half-open: three events give indices 0, 1 and 2, and the
                        // list is presized to that count.
                        IntRange b_ = RangesKt.until(0, a_.length());
                        int j1 = CollectionsKt.collectionSizeOrDefault(b_, 10);
                        list = new ArrayList<>(j1);
                        IntIterator c_ = b_.iterator();
                        while(c_.hasNext())
                        {
                            JsonObject c_1 = a_.getJSONObject(c_.nextInt());
                            // sequence and payload are read with getters that require them, so one
                            // malformed event aborts the whole batch. active is read with
                            // optBoolean, unlike the other two.
                            long g = c_1.getLong("sequence");
                            boolean k = c_1.optBoolean("active");
                            JsonObject c_3 = c_1.getJSONObject("payload");
                            list.add(new DeviceEvent(g, k, c_3));
                        }
                    } catch (Throwable e1) {
                        try {
                            throw e1;
                        } catch (Throwable e3) {
                            try {
                                CloseableKt.closeFinally(t_, e1);
                                throw e3;
                            } catch (Exception e4) {
                                e = e4;
                                break l1;
                            }
                        }
                    }

                    try {
                        CloseableKt.closeFinally(t_, null);
                        return list;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }

                try {
                    CloseableKt.closeFinally(t_, null);
                    return d;
                } catch (Exception e1) {
                    e = e1;
                }
            }
        }
        // Every caught exception also ends here as EMPTY.
        return d;
    }
}
