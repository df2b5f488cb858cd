/*
 * Exception for remote config calls made before RemoteConfig.init(), with a default Portuguese
 * message.
 */
package com.selvoro.architecture.exception.remoteconfig

class RemoteConfigInitializationException(message: String? = "Remote config não inicializado. Por favor, utilize o método RemoteConfig.init() antes de invocar outros métodos.") : Exception(message) {
    companion object
}
