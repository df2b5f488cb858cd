package startup

import loader.KoinModuleLoader
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

/**
 * Loads the loader's modules into Koin, starting Koin first when nothing has started it yet.
 */
class KoinStarter(loader: () -> KoinModuleLoader) {
    init {
        val loaded = loader().modules
        if (KoinContextHandler.getOrNull() == null) {
            startKoin { modules(loaded) }
        } else {
            loadKoinModules(loaded)
        }
    }
}
