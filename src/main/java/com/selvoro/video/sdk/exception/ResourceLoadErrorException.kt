/*
 * Loading error with RESOURCE_LOAD_ERROR's code and message, also marked RecoverableException.
 */
package com.selvoro.video.sdk.exception

class ResourceLoadErrorException : VideoLoadingException(
    code = VideoError.RESOURCE_LOAD_ERROR.value,
    message = VideoError.RESOURCE_LOAD_ERROR.message
), RecoverableException
