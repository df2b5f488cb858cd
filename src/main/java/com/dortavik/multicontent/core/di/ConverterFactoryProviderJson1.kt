/*
 * Sets up a kotlinx.serialization Json builder to skip unknown keys and accept lenient, non-strict
 * JSON input.
 */
package com.dortavik.multicontent.core.di

import kotlinx.serialization.json.JsonBuilder

private object ConverterFactoryProviderJson1 : Function1<JsonBuilder, Unit> {
        override fun invoke(p1: JsonBuilder) {
            p1.apply {
                ignoreUnknownKeys = true
                isLenient = true
            }
        }
    }
