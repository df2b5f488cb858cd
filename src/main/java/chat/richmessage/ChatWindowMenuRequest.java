/*
 * Builds the HTTP POST that sends one chat-window menu choice, given by index and value, to the
 * LiveAgent RichMessage endpoint. The constructor fixes a one-element actions array. toHttpRequest
 * assembles url(pod), fixed headers, the session key, affinity and caller's sequence, and the JSON
 * from toJson into an OkHttp request returned inside LiveAgentHttpRequest.
 */
package chat.richmessage;

import http.LiveAgentHttpRequest;
import liveagent.LiveAgentRequest;
import util.PatternConstants;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatWindowMenuRequest implements LiveAgentRequest {

    @SerializedName("actions")
    private MenuAction[] actions;

    /**
     * Excluded from the JSON by Gson's default transient handling; used only as headers.
     */
    public transient final String sessionKey;
    public transient final String affinity;

    public ChatWindowMenuRequest(final int index, final String value, final String sessionKey, final String affinity) {
        actions = new MenuAction[]{new MenuAction(index, value)};
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public LiveAgentHttpRequest toHttpRequest(String pod, Gson gson, int sequence) {
        final Request.Builder builder = new Request.Builder();

        // Each call builds a fresh request, so the same object can be sent again with a new
        // sequence number.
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
        // For index 0 and value Help this yields
        // {"actions":[{"type":"ChatWindowMenu","index":0,"value":"Help"}]}; it differs from the
        // button body only in the type tag.
        return gson.toJson(this);
    }

    @Override
    public String url(String pod) {
        PatternConstants.requireNonNull(pod, "LiveAgent Pod must not be null");
        return "https://" + pod + "/chat/rest/Chasitor/RichMessage";
    }

    public static final class MenuAction {

        @SerializedName("type")
        private final String type;
        @SerializedName("index")
        private int index;
        @SerializedName("value")
        private String value;

        public MenuAction(final int index, final String value) {
            type = "ChatWindowMenu";
            this.index = index;
            this.value = value;
        }
    }
}
