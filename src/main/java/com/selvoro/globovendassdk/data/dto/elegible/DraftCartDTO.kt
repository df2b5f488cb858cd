/*
 * Wraps one draft cart ID, which may be null.
 */
package com.selvoro.globovendassdk.data.dto.elegible

data class DraftCartDTO(val draftCartID: String?)
