@file:JvmName("ConvertersKt")

package com.selvoro.cartolafc.localrepository.converters

import com.squareup.moshi.Moshi

/**
 * One shared Moshi instance, from which Converters builds its adapters.
 */
internal val moshi: Moshi = Moshi.Builder().build()
