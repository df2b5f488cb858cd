/*
 * Creates a fresh NameSetterImpl on every invoke, returned as its own concrete type.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import presentation.NameSetterImpl

object NameStateHolderFactory : () -> NameSetterImpl {
    override fun invoke(): NameSetterImpl {
        return NameSetterImpl()
    }
}
