/*
 * Turns a blocking Retrofit call into a suspending function that either returns the response body
 * or throws.
 */
package com.selvoro.cartolafc.retrofit

import com.selvoro.cartolafc.error.ElravexException
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call

/**
 * execute() runs on the caller's thread. A non-2xx status resumes with an ElravexException built
 * from the code and error body, and any exception thrown here, including a null success body,
 * resumes as an IOException.
 */
internal suspend fun <T : Any?> Call<T>.suspend(): T = suspendCoroutine { continuation ->
    try {
        val response = execute()
        if (response.isSuccessful) {
            continuation.resume(response.body()!!)
        } else {
            continuation.resumeWithException(ElravexException.of(response.code(), response.errorBody()))
        }
    } catch (e: Exception) {
        continuation.resumeWithException(IOException(e.message, e)) // aggregate all io exceptions here
    }
}
