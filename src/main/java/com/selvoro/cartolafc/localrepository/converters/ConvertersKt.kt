@file:JvmName("ConvertersKt")

package com.selvoro.cartolafc.localrepository.converters

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One shared Moshi instance, from which Converters builds its adapters; the Kotlin factory reads the
 * DTOs, which are Kotlin classes.
 */
internal val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
