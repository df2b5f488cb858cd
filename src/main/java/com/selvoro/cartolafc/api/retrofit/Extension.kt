package com.selvoro.cartolafc.api.retrofit

import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call

@Suppress("UNCHECKED_CAST")
@Throws(IOException::class)
suspend fun <T> Call<T>.suspend(): T = suspendCoroutine { continuation ->
    try {
        // execute() runs the request synchronously on the caller's thread; suspendCoroutine does
        // not move it to another thread.
        val backendResponse = execute()
        if (backendResponse.isSuccessful) {
            continuation.resume(backendResponse.body() as T)
        } else {
            // A non-2xx status fails the coroutine with a ElravexException built from the status
            // code and error body.
            continuation.resumeWithException(ElravexException.of(backendResponse.code(), backendResponse.errorBody()))
        }
    } catch (e: Exception) {
        // Any exception thrown by the call surfaces as an IOException carrying the original
        // message, with that exception as its cause.
        continuation.resumeWithException(IOException(e.message, e))
    }
}

suspend fun <T> Call<T>.suspendNullable(): T? = suspendCoroutine { continuation ->
    try {
        val backendResponse = execute()
        if (backendResponse.isSuccessful) {
            // A successful response without a body resumes with null.
            continuation.resume(backendResponse.body())
        } else {
            continuation.resumeWithException(ElravexException.of(backendResponse.code(), backendResponse.errorBody()))
        }
    } catch (e: Exception) {
        continuation.resumeWithException(IOException(e.message, e))
    }
}
