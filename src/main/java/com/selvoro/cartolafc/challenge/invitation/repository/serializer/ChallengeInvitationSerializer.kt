/*
 * Converts invitation lists to and from JSON with Gson for the cache layer.
 */
package com.selvoro.cartolafc.challenge.invitation.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.challenge.invitation.ChallengeInvitation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object ChallengeInvitationSerializer : Serializer<List<ChallengeInvitation>> {

    override fun toJson(data: List<ChallengeInvitation>): String = Gson().toJson(data)

    override fun fromJson(json: String): List<ChallengeInvitation> {
        // The anonymous TypeToken subclass keeps the List element type, which erasure would
        // otherwise lose.
        return Gson().fromJson(
            json,
            object : TypeToken<List<ChallengeInvitation>>() {}.type
        )
    }
}
