/*
 * Represents a friends card as a sealed type with two cases: WithoutFriend carries one team and
 * prompts adding friends, while WithFriend carries two teams to compare. Because the hierarchy is
 * sealed, an exhaustive when needs only these two branches.
 */
package friends

import com.selvoro.cartolafc.extensions.orLongDash

/**
 * subtitle and addFriend are set only by each subclass, never by callers.
 */
sealed class FriendsCard(
    open val title: String,
    val subtitle: String,
    val addFriend: Boolean,
    open val teamOne: TeamViewModel,
    open val teamTwo: TeamViewModel,
) {
    data class WithoutFriend(
        override val title: String,
        override val teamOne: TeamViewModel
    ) : FriendsCard(
        title = title,
        subtitle = ADD_FRIENDS_TEXT,
        addFriend = true,
        teamOne = teamOne,
        teamTwo = TeamViewModel("",
            "", 
            "".orLongDash(), 
            null, 
            null,
            null
        )
    )

    data class WithFriend(
        override val title: String,
        override val teamOne: TeamViewModel,
        override val teamTwo: TeamViewModel
    ) : FriendsCard(
        title = title,
        subtitle = COMPARE_WITH_FRIENDS_TEXT,
        addFriend = false,
        teamOne = teamOne,
        teamTwo = teamTwo
    )

    private companion object {
        private const val ADD_FRIENDS_TEXT = "Adicionar amigos"
        private const val COMPARE_WITH_FRIENDS_TEXT = "Comparar com amigos"
    }
}
