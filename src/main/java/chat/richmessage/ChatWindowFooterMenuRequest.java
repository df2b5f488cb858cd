/*
 * Builds the HTTP POST that sends one footer-menu choice, with its index, value and dialogId, to
 * the same RichMessage path the button and menu requests use. The single action is fixed at
 * construction. toHttpRequest joins url(pod), the fixed Accept and API-version headers, the
 * session key, affinity and caller's sequence number, and toJson's body into an OkHttp request
 * inside LiveAgentHttpRequest.
 */
package chat.richmessage;

import http.LiveAgentHttpRequest;
import liveagent.LiveAgentRequest;
import util.PatternConstants;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import okhttp3.Request;
import okhttp3.RequestBody;

public final class ChatWindowFooterMenuRequest implements LiveAgentRequest {

    @SerializedName("actions")
    private FooterMenuAction[] actions;

    /**
     * Transient, so default Gson skips them and the body holds only actions; both must be non-null
     * for OkHttp's addHeader.
     */
    public transient final String sessionKey;
    public transient final String affinity;

    public ChatWindowFooterMenuRequest(final int index, final String value, final String dialogId, final String sessionKey, final String affinity) {
        actions = new FooterMenuAction[]{new FooterMenuAction(index, value, dialogId)};
        this.sessionKey = sessionKey;
        this.affinity = affinity;
    }

    @Override
    public LiveAgentHttpRequest toHttpRequest(String pod, Gson gson, int sequence) {
        final Request.Builder builder = new Request.Builder();

        builder.url(url(pod))
                .addHeader("Accept", "application/json; charset=utf-8")
                .addHeader("x-liveagent-api-version", "43")
                .addHeader("x-liveagent-session-key", sessionKey)
                .addHeader("x-liveagent-affinity", affinity)
                .addHeader("x-liveagent-sequence", Integer.toString(sequence));

        final String requestBody = toJson(gson);

        // MEDIA_TYPE comes from LiveAgentRequest; the body is the exact string toJson returns.
        builder.post(RequestBody.create(MEDIA_TYPE, requestBody));

        LiveAgentHttpRequest httpRequest = new LiveAgentHttpRequest();
        httpRequest.request = builder.build();

        return httpRequest;
    }

    @Override
    public String toJson(final Gson gson) {
        return gson.toJson(this);
    }

    @Override
    public String url(final String pod) {
        PatternConstants.requireNonNull(pod, "LiveAgent Pod must not be null");

        return "https://" + pod + "/chat/rest/Chasitor/RichMessage";
    }

    public static final class FooterMenuAction {
        @SerializedName("type")
        private final String type;
        @SerializedName("index")
        private int index;
        @SerializedName("value")
        private String value;
        @SerializedName("dialogId")
        private String dialogId;

        public FooterMenuAction(final int index, final String value, final String dialogId) {
            // The type tag is fixed per class, here ChatWindowFooterMenu, and dialogId is the one
            // field this action carries beyond the button and menu actions.
            type = "ChatWindowFooterMenu";
            this.index = index;
            this.value = value;
            this.dialogId = dialogId;
        }
    }
}
