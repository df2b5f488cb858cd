package advertisement3

import app.diff2.DiffItem
import advertisement.recurrent.RecurrentAdvertisementViewModel

/**
 * Wraps a RecurrentAdvertisementViewModel as a list item; itemId is -1 unless the caller supplies
 * one.
 */
data class ListRecurrentAdvertisementViewModel(
    override val itemId: Int = -1,
    val advertisement: RecurrentAdvertisementViewModel
) : DiffItem
