/*
 * Each invoke returns a new StringEmitterImpl typed as StringEmitter; nothing is cached.
 */
package com.selvoro.cartolafc.league.registration.view

import state.observable.StringEmitter
import state.observable.StringEmitterImpl

internal object DescriptionPresenterProvider : () -> StringEmitter {
    override fun invoke(): StringEmitter = StringEmitterImpl()
}
