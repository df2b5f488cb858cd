/*
 * Models ad display states as a singleton Empty plus Content and Ready holders. Equality compares
 * only the concrete subclass, so two Ready values with different ads or positions are equal.
 */
package app.ads.state

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.advertisement.repository.InterstitialConfig

sealed class AdState {
    object Empty : AdState()
    class Content(val view: AdvertisementViewModel?) : AdState()
    class Ready(val ad: InterstitialConfig?, val position: Int) : AdState()

    final override fun equals(other: Any?): Boolean {
        return this === other || javaClass == other?.javaClass
    }

    final override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
