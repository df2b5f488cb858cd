/*
 * Reads a friends list kept as a JSON array in a preference and maps it to FriendTeam objects,
 * while wipe removes that preference. The preference loader is taken from the application instance
 * when this object is constructed.
 */
package br.com.ralratro.cartolafc.legacyfriendsync

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.PreferencesLoader_
import br.com.ralratro.cartolafc.model.entities.MyTeamVO

import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.selvoro.cartolafc.friends.FriendTeam
import com.selvoro.cartolafc.friends.syncronizer.OldFollowingFriendsLocalRepository

import java.io.IOException

class OldFollowingFriendsLocalRepositoryImpl : OldFollowingFriendsLocalRepository {

    private val preferenceLoader: PreferencesLoader_ = PreferencesLoader_.getInstance_(
        ElravexApplication_.getInstance()
    )

    override suspend fun get(): List<FriendTeam> {
        val myFriends = preferenceLoader.preferences.myFriends().get()
        return try {
            // Jackson's parse and mapping errors subclass IOException, so malformed JSON makes get
            // return an empty list.
            val myTeamVOList: List<MyTeamVO> = ObjectMapper().readValue(
                myFriends,
                object : TypeReference<ArrayList<MyTeamVO>>() {}
            )
            myTeamVOList.map { voToFriendTeam(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            listOf()
        }
    }

    override suspend fun wipe() {
        preferenceLoader.preferences.myFriends().remove()
    }

    /**
     * Missing team data becomes 0, empty strings or false, so every parsed entry still yields a
     * FriendTeam.
     */
    private fun voToFriendTeam(myTeamVO: MyTeamVO) =
        FriendTeam(
            myTeamVO.teamVO?.teamId ?: 0,
            myTeamVO.teamVO?.playerName ?: "",
            myTeamVO.teamVO?.profilePicture ?: "",
            myTeamVO.teamVO?.teamName ?: "",
            myTeamVO.teamVO?.teamShirtImage ?: "",
            myTeamVO.teamVO?.isPro ?: false
        )
}
