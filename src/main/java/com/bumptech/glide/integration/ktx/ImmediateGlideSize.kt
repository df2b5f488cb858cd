/*
 * Holds an h_2 value directly, as the f_2 subtype that needs no suspending call.
 */
package com.bumptech.glide.integration.ktx

internal data class ImmediateGlideSize(val size: h_2) : f_2()
