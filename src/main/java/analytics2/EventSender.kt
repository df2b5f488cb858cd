package analytics2

import event.Event

/**
 * Sends the sales SDK's events; HorizonEventSender hands them to Horizon. Its callers (the purchase
 * view model and the billing data source) call send with an Event.
 */
interface EventSender {
    fun send(event: Event)
}
