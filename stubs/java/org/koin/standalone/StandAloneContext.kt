// Stand-in for Koin 1.x's StandAloneContext (no registry serves Koin 1): hands on to Koin 2.1.6.
package org.koin.standalone

import org.koin.core.module.Module

object StandAloneContext {
    fun loadKoinModules(vararg modules: Module) {
        org.koin.core.context.loadKoinModules(modules.toList())
    }
}
