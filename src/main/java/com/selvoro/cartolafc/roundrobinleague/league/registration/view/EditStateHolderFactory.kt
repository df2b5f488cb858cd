/*
 * Creates a fresh EditStateHolder on every invoke, serving as a () -> EditStateHolder.
 */
package com.selvoro.cartolafc.roundrobinleague.league.registration.view

import edit.EditStateHolder

object EditStateHolderFactory : () -> EditStateHolder {
    override fun invoke(): EditStateHolder {
        return EditStateHolder()
    }
}
