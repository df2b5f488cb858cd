package app.friends3

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * The advertisement is nullable, so an empty state can show only the description.
 */
data class EmptyStateViewModel(val description: String,
                               val advertisement: AdvertisementViewModel?)
