/*
 * Builds the HTTP POST that sends one chat-window button choice, given by index and value, to the
 * LiveAgent RichMessage endpoint. The constructor wraps the choice in a one-element actions array.
 * toHttpRequest then combines url(pod), fixed headers, the session key, affinity and caller's
 * sequence number, and the JSON from toJson into an OkHttp request wrapped in
 * LiveAgentHttpRequest.
 */
package chat.richmessage;

import http.LiveAgentHttpRequest;
import liveagent.LiveAgentRequest;
import util.PatternConstants;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatWindowButtonRequest implements LiveAgentRequest {
    @SerializedName("actions")
    private ButtonAction2[] actions;

    /**
     * Marked transient so Gson's default settings leave them out of the body; they travel only as
     * headers, and OkHttp rejects a null header value.
     */
    public transient final String sessionKey;
    public transient final String affinity;

    public ChatWindowButtonRequest(final int index, final String value, final String sessionKey, final String affinity) {
        actions = new ButtonAction2[]{new ButtonAction2(index, value)};
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public LiveAgentHttpRequest toHttpRequest(String pod, Gson gson, int sequence) {
        final Request.Builder builder = new Request.Builder();

        // The sequence goes out as its decimal text, for example 7 becomes "7".
        builder.url(url(pod))
                .addHeader("Accept", "application/json; charset=utf-8")
                .addHeader("x-liveagent-api-version", "43")
                .addHeader("x-liveagent-session-key", sessionKey)
                .addHeader("x-liveagent-affinity", affinity)
                .addHeader("x-liveagent-sequence", Integer.toString(sequence));

        final String requestBody = toJson(gson);

        builder.post(RequestBody.create(MEDIA_TYPE, requestBody));

        LiveAgentHttpRequest httpRequest = new LiveAgentHttpRequest();
        httpRequest.request = builder.build();

        return httpRequest;
    }

    @Override
    public String toJson(final Gson gson) {
        // Serializes this object; for index 2 and value Yes the body looks like
        // {"actions":[{"type":"ChatWindowButton","index":2,"value":"Yes"}]}.
        return gson.toJson(this);
    }

    @Override
    public String url(String pod) {
        PatternConstants.requireNonNull(pod, "LiveAgent Pod must not be null");

        return "https://" + pod + "/chat/rest/Chasitor/RichMessage";
    }

    public static final class ButtonAction2 {

        @SerializedName("type")
        private final String type;
        @SerializedName("index")
        private int index;
        @SerializedName("value")
        private String value;

        public ButtonAction2(final int index, final String value) {
            type = "ChatWindowButton";
            this.index = index;
            this.value = value;
        }
    }
}
