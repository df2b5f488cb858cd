package advertisement3

import app.diff2.DiffItem
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * Wraps an AdvertisementViewModel as a list item; itemId is -1 unless the caller supplies one.
 */
data class ListAdvertisementViewModel(
    override val itemId: Int = -1,
    val advertisement: AdvertisementViewModel
) : DiffItem
