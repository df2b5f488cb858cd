/*
 * Wraps an AdvertisementViewModel as a ListItem whose item id is id, or -1 when none is given.
 */
package advertisement3

import app.diff2.ListItem
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

data class ListAdvertisementViewModel(
    private val id: Int = -1,
    @JvmField val advertisement: AdvertisementViewModel
) : ListItem {
    override fun getItemId(): Int = id
}
