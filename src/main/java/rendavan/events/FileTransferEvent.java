package rendavan.events;

import app.rendavan.events.RendaVanEvent;

import com.google.gson.annotations.SerializedName;

@com.salesforce.android.service.common.liveagentlogging.EventGroup(groupId = "chatFileTransferEvents")
public final class FileTransferEvent extends RendaVanEvent {
    @SerializedName("ftState")
    private final String transferState;
    @SerializedName("fileType")
    private final String fileType;

    public FileTransferEvent(String sessionKey, String transferState, String contentType) {
        super(sessionKey);
        this.transferState = transferState;
        // A null content type counts as image. Example: image/png gives image, application/pdf
        // gives document.
        this.fileType = (contentType == null || contentType.contains("image")) ? "image" : "document";
    }
}
