/*
 * Holds a draft cart ID, which is null when there is none.
 */
package com.selvoro.globovendassdk.domain.model.eligible

data class DraftCartCart(val draftCartID: String?)
