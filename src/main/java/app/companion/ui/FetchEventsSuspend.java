/*
 * Fetches newer events for one profile from the server over HTTP and turns each JSON entry into a
 * DeviceEvent. The server address and token come from CompanionStore, and when either is blank no
 * request is made. Non-2xx answers and Exceptions thrown while sending or parsing all end in the
 * empty list. Whenever a response was obtained, it is closed before returning.
 */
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
    /**
     * Sent unchanged as the after query parameter.
     */
    public final long afterSequence;
    public final String profileId;

    public FetchEventsSuspend(Context service, long afterSequence, String profileId, Continuation completion)
    {
        super(2, completion);
        this.service = service;
        this.afterSequence = afterSequence;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke(Object scope, Object completion)
    {
        return ((FetchEventsSuspend) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation completion)
    {
        String profileId = this.profileId;
        // The scope argument is not kept, because this body never reads it; the copy carries only
        // the service, the sequence and the profile id.
        return new FetchEventsSuspend(service, afterSequence, profileId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result)
    {
        ResultKt.throwOnFailure(result);
        Context service = this.service;
        String server = CompanionStore.getServer(service);
        String token = CompanionStore.getToken(service);
        boolean serverBlank = StringsKt.isBlank(server);
        Object empty = EmptyList.INSTANCE;
        if(!serverBlank && !StringsKt.isBlank(token))
        {
            l1: {
                Response response;
                Exception e;
                try {
                    Request.Builder builder = new Request.Builder();
                    // Example: afterSequence 42 and profile id "a b" give server +
                    // "/api/v1/events?after=42&client_version=27&profile_id=a+b", because
                    // URLEncoder turns a space into +. Only the profile id is encoded.
                    builder.url(server + "/api/v1/events?after=" + afterSequence + "&client_version=27&profile_id="
                                    + URLEncoder.encode(profileId, "UTF-8"));
                    builder.header("Authorization", "Bearer ".concat(token));
                    Request request = builder.build();
                    OkHttpClient client = PcBridge.client;
                    client.getClass();
                    response = new RealCall(client, request, false).execute();
                } catch (Exception e1) {
                    e = e1;
                    break l1;
                }

                l2: {
                    ArrayList list;
                    try {
                        // A non-2xx status jumps past parsing straight to closing the response and
                        // returning the empty list.
                        if(!response.isSuccessful())
                        {
                            break l2;
                        }

                        ResponseBody body = response.body();
                        Intrinsics.checkNotNull(body);
                        String text = body.string();
                        // The body must be a JSON object holding an events array. Each element
                        // must carry sequence and payload, while active is read with optBoolean.
                        JsonArray events = new JsonObject(text).optJSONArray("events");
                        IntRange indices = RangesKt.until(0, events.length());
                        // IntRange is not a Collection, so this yields the default 10 whatever the
                        // event count; the list still grows as needed.
                        int capacity = CollectionsKt.collectionSizeOrDefault(indices, 10);
                        list = new ArrayList<>(capacity);
                        IntIterator iterator = indices.iterator();
                        while(iterator.hasNext())
                        {
                            JsonObject event = events.getJSONObject(iterator.nextInt());
                            long sequence = event.getLong("sequence");
                            boolean active = event.optBoolean("active");
                            JsonObject payload = event.getJSONObject("payload");
                            list.add(new DeviceEvent(sequence, active, payload));
                        }
                    } catch (Throwable e1) {
                        try {
                            // A parse error closes the response with the error attached and is
                            // then rethrown. Only an Exception is caught below and turned into the
                            // empty result, while an Error leaves the method.
                            throw e1;
                        } catch (Throwable e3) {
                            try {
                                CloseableKt.closeFinally(response, e1);
                                throw e3;
                            } catch (Exception e4) {
                                e = e4;
                                break l1;
                            }
                        }
                    }

                    try {
                        CloseableKt.closeFinally(response, null);
                        // On success the response is closed first, then the parsed list is
                        // returned; it is empty when the array has no entries.
                        return list;
                    } catch (Exception e1) {
                        e = e1;
                        break l1;
                    }
                }

                try {
                    CloseableKt.closeFinally(response, null);
                    return empty;
                } catch (Exception e1) {
                    e = e1;
                }
            }
        }
        return empty;
    }
}
