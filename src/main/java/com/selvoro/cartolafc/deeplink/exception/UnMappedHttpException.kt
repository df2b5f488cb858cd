/*
 * Another Exception subclass with no message, set apart from others only by its type.
 */
package com.selvoro.cartolafc.deeplink.exception

class UnMappedHttpException : Exception()
