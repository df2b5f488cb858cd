/*
 * Gson model for a file upload descriptor with a token, two servlet URLs and a type, each read
 * from its SerializedName key. The type, token and upload URL have getters; absent keys leave
 * null.
 */
package app.data.model;

import com.google.gson.annotations.SerializedName;

public final class FileUploadInfo {

    @SerializedName("fileToken")
    private String fileToken;
    @SerializedName("cdmServletUrl")
    private String cdmServletUrl;
    @SerializedName("uploadServletUrl")
    private String uploadServletUrl;
    @SerializedName("type")
    private String type;

    public final String getType() {
        return type;
    }

    public final String getFileToken() {
        return fileToken;
    }

    public final String getUploadServletUrl() {
        return uploadServletUrl;
    }
}
