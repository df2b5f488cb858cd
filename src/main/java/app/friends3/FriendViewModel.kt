/*
 * Bundles a friend's team, ranking, score button state and optional navigation bundle, with fields
 * exposed directly to Java.
 */
package app.friends3

import com.selvoro.cartolafc.friends.friends.view.model.RankingViewModel
import com.selvoro.cartolafc.friends.friends.view.model.TeamViewModel

data class FriendViewModel(@JvmField val team: TeamViewModel,
                           @JvmField val ranking: RankingViewModel,
                           @JvmField val score: ButtonState,
                           @JvmField val navigationBundle: FriendNavigationBundle?) {

    /**
     * The leading newline puts each instance on its own line when a list of them is printed.
     */
    override fun toString(): String =
        "\nFriendViewModel(team=$team, ranking=$ranking, score=$score, navigationBundle=$navigationBundle)"
}
