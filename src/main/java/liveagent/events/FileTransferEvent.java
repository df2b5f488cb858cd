/*
 * Records a file transfer's state for a session under chatFileTransferEvents, reducing the content
 * type to one of two file kinds before logging.
 */
package liveagent.events;

import app.liveagent.events.LiveAgentEvent;

import com.google.gson.annotations.SerializedName;

@com.salesforce.android.service.common.liveagentlogging.BatchedEvent(groupId = "chatFileTransferEvents")
public final class FileTransferEvent extends LiveAgentEvent {
    /**
     * Logged under the key ftState, not the field name, so renaming the field leaves the payload
     * unchanged.
     */
    @SerializedName("ftState")
    private final String transferState;
    @SerializedName("fileType")
    private final String fileType;

    /**
     * Only the derived kind is kept, not the content type. The check is case-sensitive, so
     * IMAGE/PNG gives document.
     */
    public FileTransferEvent(String sessionKey, String transferState, String contentType) {
        super(sessionKey);
        this.transferState = transferState;
        // A null content type counts as image. Example: image/png gives image, application/pdf
        // gives document.
        this.fileType = (contentType == null || contentType.contains("image")) ? "image" : "document";
    }
}
