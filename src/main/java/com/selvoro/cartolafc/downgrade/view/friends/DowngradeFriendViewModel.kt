/*
 * Serializable pairing of a friend's team and ranking with a mutable selection flag; toggling
 * isChecked changes equals and hashCode.
 */
package com.selvoro.cartolafc.downgrade.view.friends

import com.selvoro.cartolafc.friends.friends.view.model.RankingViewModel
import com.selvoro.cartolafc.friends.friends.view.model.TeamViewModel
import java.io.Serializable

data class DowngradeFriendViewModel(
        val team: TeamViewModel,
        val ranking: RankingViewModel,
        var isChecked: Boolean
) : Serializable
