/*
 * Fetches the profile list from the stored server with a bearer token, then parses the JSON array
 * body by hand into JarvisProfile entries built from each object's id and name. invoke builds a
 * fresh copy through create and runs invokeSuspend once. The body never suspends, so the blocking
 * HTTP call ties up whichever thread runs it. An empty server list and a failure both produce an
 * empty result, so callers cannot tell the two apart.
 */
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
 * Fetches the profile list. It returns a list of JarvisProfile on success, and EmptyList.INSTANCE on any
 * caught failure: the request throws, the response is not successful, or the body does not parse.
 */
public final class ProfileListLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context ctx;

    public ProfileListLoader(Context context, Continuation continuation) {
        super(2, continuation);
        this.ctx = context;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ProfileListLoader) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProfileListLoader(this.ctx, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Despite its name, this holds the empty list that every failure path returns.
        Object coroutineSingletons = EmptyList.INSTANCE;
        ResultKt.throwOnFailure(obj);
        Response response;
        try {
        Request.Builder requestBuilder = new Request.Builder();
        Context context = this.ctx;
        // Plain string concatenation, so a server value that ends in '/' produces a double slash
        // before api.
        requestBuilder.url(CompanionStore.getServer(context).concat("/api/v1/profiles"));
        // Any exception raised while building the request, including one from the CompanionStore
        // lookups, falls into the catch below and yields the empty list.
        requestBuilder.header("Authorization", "Bearer ".concat(CompanionStore.getToken(context)));
        Request request = requestBuilder.build();
            OkHttpClient pcHttpClient = PcBridge.client;
            // execute() runs the request on the current thread and returns only when the response
            // headers arrive or the call fails.
            response = new RealCall(pcHttpClient, request, false).execute();
        } catch (Exception unused) {
            return coroutineSingletons;
        }
        try {
            ArrayList arrayList = null;
            // The response is closed in every case, passing on a failure that happened while reading it
            try {
                if (response.isSuccessful()) {
                    ResponseBody httpResponseBody = response.body();
                    // A null body throws here, which closes the response and ends in the empty
                    // list.
                    Intrinsics.checkNotNull(httpResponseBody);
                    // Parse the body as a JSON array
                    JsonTokener tokener = new JsonTokener(httpResponseBody.string());
                    ArrayList items = new ArrayList();
                    // nextClean skips whitespace, so a body of "  [ ]" is still accepted.
                    if (tokener.nextClean() != '[') {
                        throw tokener.syntaxError("A JSONArray text must start with '['");
                    }
                    char first = tokener.nextClean();
                    // nextClean returns '\0' at end of input, which is how a truncated body is
                    // rejected.
                    if (first == '\0') {
                        throw tokener.syntaxError("Expected a ',' or ']'");
                    }
                    // A body of "[]" leaves items empty, so an empty ArrayList is returned rather
                    // than EmptyList.
                    if (first != ']') {
                        tokener.back();
                        while (true) {
                            // A comma with no value in front of it stores JSONObject.NULL for that slot.
                            if (tokener.nextClean() == ',') {
                                tokener.back();
                                items.add(JSONObject.NULL);
                            } else {
                                tokener.back();
                                items.add(tokener.nextValue());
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
                            // A trailing comma, as in "[{...},]", is accepted and ends the loop
                            // without adding a slot.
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
                    IntRange range = RangesKt.until(0, items.size());
                    arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
                    IntIterator it = range.iterator();
                    while (it.hasNext()) {
                        int index = it.nextInt();
                        Object element;
                        // The range already spans exactly the indices of items, so null here can
                        // only come from a null value stored by the parser.
                        if (index >= 0 && index < items.size()) {
                            element = items.get(index);
                        } else {
                            element = null;
                        }
                        if (element == null) {
                            throw new JsonException("JSONArray[" + index + "] not found.");
                        }
                        // A JSONObject.NULL slot or any non-object value fails this test, so the
                        // whole list is discarded rather than one entry being skipped.
                        if (element instanceof JsonObject) {
                            JsonObject jsonObject = (JsonObject) element;
                            arrayList.add(new JarvisProfile(jsonObject.getString("id"), jsonObject.getString("name")));
                        } else {
                            throw JsonArray.wrongValueFormatException(index, element, "JSONObject");
                        }
                    }
                }
            } catch (Throwable th) {
                // The response is closed before the throwable is rethrown. Exceptions are then
                // turned into the empty list below, while an Error propagates to the caller.
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            // arrayList stays null only when the status was not successful.
            return arrayList != null ? arrayList : coroutineSingletons;
        } catch (Exception unused) {
            return coroutineSingletons;
        }
    }
}
