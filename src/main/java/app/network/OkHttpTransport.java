/*
 * Sends GET requests and JSON POST requests through a supplied OkHttp client and converts each
 * OkHttp response into the app's own Response. Both request methods copy every entry of the
 * caller's header map onto a request builder and run the call synchronously through Firebase
 * Performance's execute wrapper. They then read the body fully as a string, using an empty string
 * when there is none, and flatten the response headers with headersToMap. Calls block the calling
 * thread until the whole body has been read. A non-success status is still returned as a Response
 * carrying that code.
 */
package app.network;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class OkHttpTransport implements HttpTransport {

    @NotNull
    public final OkHttpClient client;

    public OkHttpTransport(@NotNull OkHttpClient client) {
        this.client = client;
    }

    // Joins the values of each header name with commas.
    public static Map headersToMap(Headers headers) {
        // A null Headers object yields an empty map rather than an exception.
        if (headers == null) {
            return new HashMap<>();
        }
        Iterable<Map.Entry<String, List<String>>> entries = headers.toMultimap().entrySet();
        // collectionSizeOrDefault returns the entry count for a real collection and 10 otherwise,
        // so the list is presized.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (Map.Entry<String, List<String>> entry : entries) {
            // Values are joined with no prefix, no postfix and no limit (-1). For example, a
            // header with the values "a" and "b" becomes "a,b".
            pairs.add(TuplesKt.to(entry.getKey(), CollectionsKt.joinToString(entry.getValue(), ",", "", "", -1, "...", null)));
        }
        return MapsKt.toMap(pairs);
    }

    @Override
    @NotNull
    public app.network.Response get(@NotNull URL request, @NotNull Map<String, String> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(request);
        ArrayList addedHeaders = new ArrayList<>(headers.size());
        for (Map.Entry<String, String> it : headers.entrySet()) {
            // addHeader appends rather than replaces, so a name the builder already carries gets
            // an extra value.
            addedHeaders.add(builder.addHeader(it.getKey(), it.getValue()));
        }
        Request okRequest = builder.build();
        // A transport failure surfaces as IOException, while HTTP error statuses come back as
        // ordinary responses.
        Response okResponse = FirebasePerfOkHttpClient.execute(this.client.newCall(okRequest));
        ResponseBody responseBody = okResponse.body();
        // string() reads the whole body into memory and closes it, so the response body can't be
        // read a second time.
        String string = responseBody != null ? responseBody.string() : null;
        if (string == null) {
            string = "";
        }
        return new app.network.Response(okResponse.code(), string, headersToMap(okResponse.headers()));
    }

    @Override
    @NotNull
    public app.network.Response post2(@NotNull URL request, @NotNull String body, @NotNull Map headers) throws IOException {
        // The body is labelled application/json whatever text it actually holds.
        MediaType jsonMediaType = MediaType.Companion.parse("application/json");
        Request.Builder builder = new Request.Builder().url(request).post(RequestBody.Companion.create(body, jsonMediaType));
        ArrayList addedHeaders = new ArrayList<>(headers.size());
        // The header map is raw, so a key or value that is not a String fails with
        // ClassCastException at the casts below.
        for (Map.Entry it : (Set<Map.Entry>) headers.entrySet()) {
            addedHeaders.add(builder.addHeader((String) it.getKey(), (String) it.getValue()));
        }
        Request okRequest = builder.build();
        Response okResponse = FirebasePerfOkHttpClient.execute(this.client.newCall(okRequest));
        ResponseBody responseBody = okResponse.body();
        String string = responseBody != null ? responseBody.string() : null;
        if (string == null) {
            string = "";
        }
        return new app.network.Response(okResponse.code(), string, headersToMap(okResponse.headers()));
    }

}
