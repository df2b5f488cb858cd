/*
 * Pairs a VendingError with a ScreenMessage, compared by value.
 */
package app.vending

import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage

internal data class UIErrorModel(
        val vendingError: VendingError,
        val screenMessage: ScreenMessage
)
