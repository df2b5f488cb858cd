/*
 * A selectable subscriber entry for the profile grid, tagged SUBSCRIBER and compared by name,
 * selection and photo.
 */
package profile

import android.net.Uri

import com.selvoro.obderix.connect.mobile.accountchooser.base.grid.model.ProfileGridItemType

class ProfileGridSubscriber(
    val name: String,
    val photoUrl: Uri?,
    val selected: Boolean,
) : ProfileGridItem(ProfileGridItemType.SUBSCRIBER) {
    override fun equals(other: Any?) = when (other) {
        !is ProfileGridSubscriber -> false
        else   -> name == other.name
                && selected == other.selected
                && photoUrl == other.photoUrl
    }

    /**
     * Weights name by 961 and selected by 31. A null photoUrl adds 0 through Kotlin's nullable
     * hashCode.
     */
    override fun hashCode() = 31 * 31 * name.hashCode() +
            31 * (if (selected) 1 else 0) +
            photoUrl.hashCode()

    override fun toString() =
        "ProfileGridItemSubscriber(name=$name, isSelected=$selected, photoURL=$photoUrl)"
}
