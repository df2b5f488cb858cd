package com.selvoro.cartolafc.api.retrofit

import com.selvoro.cartolafc.api.exception.ElravexException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call

// Any exception thrown while executing or mapping the call is wrapped in an IOException.
@Suppress("UNCHECKED_CAST")
@Throws(IOException::class)
suspend fun <T> Call<T>.suspend(): T = suspendCoroutine { continuation ->
    try {
        // execute() is synchronous and blocks the calling thread until the response arrives.
        val response = execute()
        if (response.isSuccessful) {
            continuation.resume(response.body() as T)
        } else {
            // A non-2xx status resumes with a ElravexException built from the code and error body.
            continuation.resumeWithException(ElravexException.of(response.code(), response.errorBody()))
        }
    } catch (e: Exception) {
        continuation.resumeWithException(IOException(e.message, e))
    }
}

suspend fun <T> Call<T>.suspendNullable(): T? = suspendCoroutine { continuation ->
    try {
        val response = execute()
        if (response.isSuccessful) {
            // A null body, such as from a 204, is returned as null.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(ElravexException.of(response.code(), response.errorBody()))
        }
    } catch (e: Exception) {
        continuation.resumeWithException(IOException(e.message, e))
    }
}
