/*
 * Wraps a push's data map and reads each SDK field by putting PREFIX before its key, then turns
 * flags into booleans and receipt_mode into a ReceiptMode. Every getter goes through get, so a
 * null map gives null strings, false flags and UNKNOWN instead of throwing.
 */
package com.selvoro.adlabsdk.push;

import java.util.Map;

/**
 * The SDK's fields of one push's data, read under the keys AdLabMessagingService.isAdLabSDKMessage
 * lists. Flags count as set for "true" or "True"; receipt_mode is read in lower case.
 */
public class PushMessage {
    public static final String PREFIX = "br.com.globoconecta.adlabsdk.";

    public final Map<String, String> data;

    public PushMessage(Map<String, String> data) {
        this.data = data;
    }

    private String get(String key) {
        return data == null ? null : data.get(PREFIX + key);
    }

    private boolean isTrue(String key) {
        // equalsIgnoreCase accepts any letter case, so "TRUE" counts too; a missing key gives
        // null, which is false.
        return "true".equalsIgnoreCase(get(key));
    }

    public boolean isDataNull() {
        // An empty map counts the same as a null one.
        return data == null || data.isEmpty();
    }

    public boolean isImageFilled() {
        return getImgUrl() != null && !getImgUrl().isEmpty();
    }

    public String getImgUrl() { return get("img_url"); }

    public String getTitle() { return get("title"); }

    public String getBody() { return get("body"); }

    /** The deep link that a click opens. */
    public String getData() { return get("data"); }

    public String getSegmentUuid() { return get("segment_uuid"); }

    public String getCampaignUuid() { return get("campaign_uuid"); }

    public String getPushUuid() { return get("pushuuid"); }

    public String getPushReceiptDate() { return get("pushdatetime"); }

    public boolean isForceRefreshConfig() { return isTrue("force_refresh_config"); }

    public boolean isGhostMode() { return isTrue("ghost_mode"); }

    public ReceiptMode getReceiptMode() {
        String receiptMode = get("receipt_mode");
        if (receiptMode == null) {
            return ReceiptMode.UNKNOWN;
        }
        // "RECEIPT" becomes "receipt" and maps to RECEIPT; any other text maps to UNKNOWN, as a
        // missing value does.
        switch (receiptMode.toLowerCase()) {
            case "receipt":
                return ReceiptMode.RECEIPT;
            case "no_receipt":
                return ReceiptMode.NO_RECEIPT;
            default:
                return ReceiptMode.UNKNOWN;
        }
    }
}
