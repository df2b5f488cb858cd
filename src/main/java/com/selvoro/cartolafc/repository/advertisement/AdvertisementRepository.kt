/*
 * Converts the remote advertisement info for the competitions, friends and dashboard screens into
 * domain entities. All three getters share one conversion, which parses the size string and
 * substitutes defaults when the remote result is null.
 */
package com.selvoro.cartolafc.repository.advertisement

import com.selvoro.cartolafc.remoterepository.advertisement.AdvertisementRemoteRepository
import com.selvoro.cartolafc.remoterepository.advertisement.AdvertisementVO
import com.selvoro.cartolafc.repository.BaseRepository
import com.selvoro.domain.AdvertisementEntity
import org.koin.standalone.KoinComponent

const val DEFAULT_FRIENDS_BANNER_POSITION = 3
/**
 * Slot value used only when the remote result is null.
 */
private const val DFP_TVG_POS_DEFAULT_VALUE = "HOME1_M"

class AdvertisementRepository(private val remoteRepository: AdvertisementRemoteRepository)
    : BaseRepository(), KoinComponent {

    fun getCompetitionsAdInfo(): AdvertisementEntity = toEntity(remoteRepository.getCompetitionAdInfo())

    fun getFriendsAdInfo(): AdvertisementEntity = toEntity(remoteRepository.getFriendsAdInfo())

    fun getDashboardAdInfo(): AdvertisementEntity = toEntity(remoteRepository.getDashboardAdInfo())

    // Falls back to the default size and slot when no advertisement info is available
    internal fun toEntity(advertisement: AdvertisementVO?): AdvertisementEntity =
        advertisement?.let {
            // Remote values pass through unchanged except the size, which is parsed; the fallback
            // passes no position, leaving it to the entity constructor.
            AdvertisementEntity(
                AdvertisementSizeMapper.from(it.adSize),
                it.tvgPos,
                it.position
            )
        } ?: AdvertisementEntity(AdvertisementSizeMapper.DEFAULT_AD_SIZE_ENTITY, DFP_TVG_POS_DEFAULT_VALUE)
}
