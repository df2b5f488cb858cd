/*
 * Wraps a suspending function that yields an h_2 on demand, as an f_2 subtype.
 */
package com.bumptech.glide.integration.ktx

internal data class AsyncGlideSize(val asyncSize: suspend () -> h_2) : f_2()
