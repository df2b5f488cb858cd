package viewmodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvoro.cartolafc.R

/**
 * The button beside the team in the profile header: follow another team or stop following it,
 * or open the settings of one's own team (extra is that team).
 */
sealed class ContextualButton(@DrawableRes val drawableResId: Int, @StringRes val textResId: Int) {
    object Follow : ContextualButton(R.drawable.ic_profile_follow, R.string.profile_follow)
    object AddFriend : ContextualButton(R.drawable.ic_profile_follow, R.string.profile_add_friend)
    object RemoveFriend : ContextualButton(R.drawable.ic_profile_unfollow, R.string.profile_remove_friend)
    class Custom(val extra: Any?) : ContextualButton(R.drawable.ic_profile_settings, R.string.profile_settings)
}
