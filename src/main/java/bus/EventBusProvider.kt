package bus

import br.com.ralratro.cartolafc.common.Bus
import org.greenrobot.eventbus.EventBus

/**
 * The older screens' shared event bus: screens and presenters register on bus, and results are
 * posted through dispatcher. Both are the services' channel of the app's Bus, so every holder
 * reaches the same subscribers.
 */
class EventBusProvider private constructor() {

    val bus: EventBus = Bus().service

    val dispatcher: EventBus get() = bus

    companion object {
        private val instance = EventBusProvider()

        @JvmStatic
        fun getInstance(): EventBusProvider = instance
    }
}
