/*
 * Loading error carrying DEVICE_NOT_REGISTERED's code and message from VideoError.
 */
package com.selvoro.video.sdk.exception

class DeviceNotRegisteredException : VideoLoadingException(
    code = VideoError.DEVICE_NOT_REGISTERED.value,
    message = VideoError.DEVICE_NOT_REGISTERED.message
)
