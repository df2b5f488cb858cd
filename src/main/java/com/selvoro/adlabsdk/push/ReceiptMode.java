/*
 * Receipt logging choices; logReceiptEvent treats UNKNOWN the same as RECEIPT.
 */
package com.selvoro.adlabsdk.push;

public enum ReceiptMode {
    RECEIPT,
    NO_RECEIPT,
    UNKNOWN
}
