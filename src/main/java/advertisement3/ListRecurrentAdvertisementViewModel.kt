/*
 * Wraps a RecurrentAdvertisementViewModel as a ListItem whose item id is id, or -1 when none is
 * given.
 */
package advertisement3

import app.diff2.ListItem
import advertisement.recurrent.RecurrentAdvertisementViewModel

data class ListRecurrentAdvertisementViewModel(
    private val id: Int = -1,
    @JvmField val advertisement: RecurrentAdvertisementViewModel
) : ListItem {
    override fun getItemId(): Int = id
}
