/*
 * Loads sponsors from the API, waits for the response through the imported suspend extension, then
 * converts each entry of its values into an Editorial.
 */
package com.selvoro.cartolafc.sponsors.repository.service

import com.selvoro.cartolafc.api.retrofit.suspend
import com.selvoro.cartolafc.api.sponsors.SponsorsServiceAPI
import editorial.Editorial
import sponsors.mapping.SponsorEditorialMapper

internal class SponsorsServiceImpl(private val api: SponsorsServiceAPI) : SponsorsService {
    /**
     * The result keeps the iteration order of values, and an empty response gives an empty list.
     */
    override suspend fun fetchSponsors(): List<Editorial> =
        api.get()
            .suspend()
            .values
            .map { SponsorEditorialMapper.toSponsorEditorial(it) }
}
