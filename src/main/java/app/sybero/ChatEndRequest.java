/*
 * Builds the POST that ends a live-agent chat. a() takes its URL from c(pod) and adds the JSON
 * Accept header, the API version, the session key, the affinity and the sequence number, then
 * posts a Gson body. Only reason is serialised, and it is fixed at "client"; b() returns that same
 * JSON.
 */
package app.sybero;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatEndRequest implements Hj.d_2 {
    @SerializedName("reason")
    private String reason = "client";
    /**
     * transient keeps both values out of the Gson body; they travel only as headers.
     */
    public final transient String affinity;
    public final transient String sessionKey;

    public ChatEndRequest(String sessionKey, String affinity) {
        this.affinity = affinity;
        this.sessionKey = sessionKey;
    }

    @Override
    public final Cj.h_2 a(String pod, Gson gson, int sequence) {
        Request.Builder httpRequestBuilder = new Request.Builder();
        httpRequestBuilder.url(c(pod));
        httpRequestBuilder.addHeader("Accept", "application/json; charset=utf-8");
        httpRequestBuilder.addHeader("x-liveagent-api-version", "43");
        httpRequestBuilder.addHeader("x-liveagent-session-key", sessionKey);
        httpRequestBuilder.addHeader("x-liveagent-affinity", affinity);
        // The sequence is sent as decimal text, so the same object can be posted again with a
        // different sequence.
        httpRequestBuilder.addHeader("x-liveagent-sequence", Integer.toString(sequence));
        // Only the non-transient reason field is serialised, giving {"reason":"client"} with a
        // default Gson.
        String body = gson.toJson(this);
        httpRequestBuilder.post(RequestBody.create(Hj.d_2.a, body));
        Cj.h_2 httpRequest = new Cj.h_2();
        httpRequest.a = httpRequestBuilder.build();
        return httpRequest;
    }

    @Override
    public final String b(Gson gson) {
        return gson.toJson(this);
    }

    @Override
    public final String c(String pod) {
        jk.a_2.a(pod, "LiveAgent Pod must not be null");
        return "https://" + pod + "/chat/rest/Chasitor/ChatEnd";
    }
}
