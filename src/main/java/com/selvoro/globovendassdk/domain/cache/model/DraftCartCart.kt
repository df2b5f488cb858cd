/*
 * Holds a single draft cart id as an immutable value.
 */
package com.selvoro.globovendassdk.domain.cache.model

data class DraftCartCart(val draftCartId: String)
