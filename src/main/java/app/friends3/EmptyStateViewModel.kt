package app.friends3

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel

/**
 * Pairs an empty-state description with an optional advertisement, exposed as plain JVM fields.
 */
data class EmptyStateViewModel(@JvmField val description: String,
                               @JvmField val advertisement: AdvertisementViewModel?)
