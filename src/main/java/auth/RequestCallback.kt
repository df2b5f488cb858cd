package auth

import app.analytics3.SchemaEvent
import horizon.error.HorizonError

/**
 * The outcome of one event sent to Horizon.
 */
interface RequestCallback {
    fun onSuccess(event: SchemaEvent)
    fun onFailure(event: SchemaEvent, error: HorizonError)
}
