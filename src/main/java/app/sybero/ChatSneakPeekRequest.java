/*
 * Builds the POST that sends the visitor's in-progress text to the ChasitorSneakPeek path on the
 * pod. a() takes its URL from c(pod) and adds the same live-agent headers: Accept, API version,
 * session key, affinity and sequence. The JSON body carries position and text, while the session
 * key and affinity are transient and appear only in headers.
 */
package app.sybero;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatSneakPeekRequest implements Hj.d_2 {
    @SerializedName("position")
    private int position = 0;
    @SerializedName("text")
    private CharSequence text;
    public final transient String sessionKey;
    public final transient String affinity;

    public ChatSneakPeekRequest(CharSequence text, String sessionKey, String affinity) {
        this.text = text;
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public final Cj.h_2 a(String pod, Gson gson, int sequence) {
        Request.Builder httpRequestBuilder = new Request.Builder();
        // The URL comes from c(pod), so a() and c() always target the same path.
        httpRequestBuilder.url(c(pod));
        httpRequestBuilder.addHeader("Accept", "application/json; charset=utf-8");
        httpRequestBuilder.addHeader("x-liveagent-api-version", "43");
        httpRequestBuilder.addHeader("x-liveagent-session-key", sessionKey);
        httpRequestBuilder.addHeader("x-liveagent-affinity", affinity);
        httpRequestBuilder.addHeader("x-liveagent-sequence", Integer.toString(sequence));
        // With a default Gson, text "hi" gives {"position":0,"text":"hi"}, and a null text is left
        // out, giving {"position":0}.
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
        return "https://" + pod + "/chat/rest/Chasitor/ChasitorSneakPeek";
    }
}
