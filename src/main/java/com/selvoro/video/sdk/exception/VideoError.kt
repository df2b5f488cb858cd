/*
 * Lists each loading error as a pair: value is the exact string compared against server codes, and
 * message is the text each exception passes to Exception.
 */
package com.selvoro.video.sdk.exception

enum class VideoError(val value: String, val message: String) {
    RESOURCE_LOAD_ERROR("resource-load-error", "Resource load error"),
    VIDEO_NOT_FOUND("video-not-found", "Video not found"),
    TIMESTAMP_ERROR("timestamp-error", "Device has a different time from the server"),
    BAD_REQUEST("bad-request", "Invalid or missing fields"),
    PLAYER_NOT_SUPPORTED("player-type-not-supported", "Player type is not supported"),
    GEO_BLOCK("geo-block", "Video cannot be displayed in this location"),
    GEO_FENCING("geo-fencing", "Video is not available in this location"),
    DEVICE_NOT_REGISTERED("device-not-registered", "Device not registered"),
    SIMULTANEOUS_ACCESS_EXCEEDED("simultaneous-access-exceeded", "There are many active sessions using this account."),
    LOGIN_REQUIRED("login-required", "Content available to subscribers only"),
    USER_NOT_AUTHORIZED("user-not-authorized", "User not authorized"),
    NO_SERVERS_AVAILABLE("no-servers-available", "No servers available"),
    UNKNOWN_SERVER("unknown-server", "Unknown server"),
    /**
     * UNKNOWN_SERVER and UNEXPECTED_LOAD are reached by HTTP status, not by code; a server code
     * "unknown-server" with status 200 still yields UnexpectedLoadException.
     */
    UNEXPECTED_LOAD("unexpected-load", "Unexpected load"),
    /**
     * CONNECTION_ERROR, LOADING_CANCELLED and RESTRICTED_CONTENT have no branch in
     * getVideoLoadingException.
     */
    CONNECTION_ERROR("connection-error", "Connection error"),
    LOADING_CANCELLED("loading-cancelled", "Loading cancelled"),
    RESTRICTED_CONTENT("restricted-content", "Restricted content")
}
