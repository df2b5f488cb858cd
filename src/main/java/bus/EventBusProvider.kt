package bus

import org.greenrobot.eventbus.EventBus

/**
 * Holds the one event bus that the older screens, their presenters and services share: screens
 * register between onResume and onPause, presenters between register and unregister. Events are
 * posted through dispatcher, the same bus.
 */
class EventBusProvider private constructor() {

    @JvmField
    val bus: EventBus = EventBus.getDefault()

    val dispatcher: EventBus get() = bus

    companion object {

        private val shared: EventBusProvider by lazy { EventBusProvider() }

        @JvmStatic
        fun getInstance(): EventBusProvider = shared
    }
}
