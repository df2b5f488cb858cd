/*
 * Keeps one non-null draft cart id string, alongside a Long id that defaults to 0.
 */
package com.selvoro.globovendassdk.data.cache.entity

data class DraftCartCartEntity(
    val id: Long = 0,
    val draftCartID:String
)
