/*
 * Converts AllLeagueInvitations to and from JSON with Gson for the cache flow, creating a new Gson
 * on each call.
 */
package com.selvoro.cartolafc.league.invitation.repository.serializer

import com.selvoro.cartolafc.cache.Serializer
import com.selvoro.cartolafc.league.invitation.AllLeagueInvitations
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Implements the serializer.
 */
internal object AllLeagueInvitationSerializer : Serializer<AllLeagueInvitations> {

    override fun fromJson(json: String): AllLeagueInvitations {
        // The anonymous TypeToken subclass keeps any type arguments that a plain class literal
        // would lose.
        val list = object : TypeToken<AllLeagueInvitations>() {}.type
        return Gson().fromJson(json, list)
    }

    override fun toJson(data: AllLeagueInvitations): String {
        return Gson().toJson(data)
    }
}
