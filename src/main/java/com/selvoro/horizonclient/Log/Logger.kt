/*
 * Logging contract with four levels, where error and warning take an optional throwable that
 * defaults to null.
 */
package com.selvoro.horizonclient.Log

interface Logger {
    fun info(tag: String, message: String)

    fun error(tag: String, message: String, error: Throwable? = null)

    fun debug(tag: String, message: String)

    fun warning(tag: String, message: String, error: Throwable? = null)
}
