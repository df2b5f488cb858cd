/*
 * Builds the POST that reports the visitor stopped typing, sent to the ChasitorNotTyping path on
 * the given pod. Headers carry the JSON Accept type, the API version, the session key, the
 * affinity and the sequence number. Both fields are transient, so the body and b() hold no fields
 * at all.
 */
package app.sybero;

import com.google.gson.Gson;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatNotTypingRequest implements Hj.d_2 {
    public final transient String affinity;
    public final transient String sessionKey;

    public ChatNotTypingRequest(String sessionKey, String affinity) {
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
        // The sequence number goes out as decimal text, e.g. 7 becomes "7".
        httpRequestBuilder.addHeader("x-liveagent-sequence", Integer.toString(sequence));
        // Gson skips both transient fields, so the body serialises as {}.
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
        return "https://" + pod + "/chat/rest/Chasitor/ChasitorNotTyping";
    }
}
