/*
 * An Exception subclass with no message, cause or fields; only its type sets it apart.
 */
package com.selvoro.cartolafc.deeplink.exception

class InvalidDeeplinkException : Exception()
