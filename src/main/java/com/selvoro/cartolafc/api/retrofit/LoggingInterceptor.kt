/*
 * Builds a new HttpLoggingInterceptor at Level.NONE, so it logs nothing unless the level is
 * raised.
 */
package com.selvoro.cartolafc.api.retrofit

import okhttp3.logging.HttpLoggingInterceptor

object LoggingInterceptor {

    fun getHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.NONE
        }
    }

}
