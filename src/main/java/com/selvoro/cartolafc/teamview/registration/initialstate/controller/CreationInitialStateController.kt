/*
 * A ViewModel that, through CoroutineHelper with itself as owner, runs the state store's creation
 * setup.
 */
package com.selvoro.cartolafc.teamview.registration.initialstate.controller

import androidx.lifecycle.ViewModel
import com.selvoro.core.CoroutineHelper
import qe.InitialStateStore
import qe.InitialStateStoreFactory

internal class CreationInitialStateController(stateStore: InitialStateStoreFactory) : ViewModel(),
	InitialStateController {

	/**
	 * The factory is held as the store interface it implements.
	 */
	private val stateStore: InitialStateStore = stateStore

	override fun setInitialState() = CoroutineHelper.launch(this) {
		stateStore.setupCreation()
	}
}
