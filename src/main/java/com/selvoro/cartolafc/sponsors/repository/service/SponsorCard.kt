/*
 * Holds one sponsor entry; photo and link may be null, title and description may not.
 */
package com.selvoro.cartolafc.sponsors.repository.service

data class SponsorCard(
    val id: Int,
    val title: String,
    val description: String,
    val photo: String?,
    val urlLink: String?
)
