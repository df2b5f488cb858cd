/*
 * Reads three banner settings from RemoteConfig as JSON strings and parses them with Moshi into
 * AdvertisementVO. A JsonDataException, such as a missing required field, makes the getter return
 * null. Null also comes back when the JSON text is the literal null.
 */
package com.selvoro.cartolafc.remoterepository.advertisement

import com.selvoro.core.RemoteConfig
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi

class AdvertisementRemoteRepository(private val remoteConfig: RemoteConfig) {

    fun getCompetitionAdInfo(): AdvertisementVO? {
        return try {
            convertJsonToObject(remoteConfig.competitionsBanner, AdvertisementVO::class.java)
        } catch (e: JsonDataException) {
            null
        }
    }

    fun getFriendsAdInfo(): AdvertisementVO? {
        return try {
            convertJsonToObject(remoteConfig.friendsBanner, AdvertisementVO::class.java)
        } catch (e: JsonDataException) {
            null
        }
    }

    fun getDashboardAdInfo(): AdvertisementVO? {
        return try {
            convertJsonToObject(remoteConfig.dashboardBanner, AdvertisementVO::class.java)
        } catch (e: JsonDataException) {
            null
        }
    }

    @Throws(JsonDataException::class)
    private fun <T> convertJsonToObject(jsonString: String, classType: Class<T>): T? {
        // A new Moshi instance is built on each call. Its adapter for classType is used to read
        // the JSON.
        val moshi = Moshi.Builder().build()
        return moshi.adapter(classType).fromJson(jsonString)
    }
}
