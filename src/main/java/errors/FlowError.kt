package errors

import com.selvoro.globovendassdk.VendingError
import com.selvoro.globovendassdk.domain.model.ScreenMessage

/** A failed purchase flow step: the error reported to the app and the message the screen shows. */
internal data class FlowError(
    val vendingError: VendingError,
    val screenMessage: ScreenMessage
)
