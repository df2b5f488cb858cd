package loader

import org.koin.core.module.Module

/**
 * The Koin modules that a KoinStarter loads.
 */
class KoinModuleLoader(val modules: Module)
