/*
 * Reacts to a new list of pending athlete ids. It stores the list on the fragment and invalidates
 * the options menu. It then builds the removed-substitutes dialog dependencies and asks that
 * controller whether the dialog can be shown. The dependencies are created fresh on every emission
 * from singletons and the app database.
 */
package com.selvoro.cartolafc.lineupview.view

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlagsByObdeRix
import com.selvoro.cartolafc.lineupview.dialog.removedsubstitutes.controller.RemovedSubstitutesDialogController
import com.selvoro.cartolafc.market.status.repository.MarketStatusRepository
import com.selvoro.cartolafc.room.AppDatabase
import app.settings.FlagsStoreImpl
import java.lang.ref.WeakReference

class MenuItemsObserver(private val lineUpFragment: LineUpFragment) : Observer<Any?> {

    override fun onChanged(pendingAthleteIds: Any?) {
        // The value must be a List, since null or any other type throws here before the menu is
        // invalidated.
        lineUpFragment.pendingAthleteIds = pendingAthleteIds as List<Int>
        lineUpFragment.activity?.invalidateOptionsMenu()
        // This runs even when the fragment has no activity, but its result is only used inside the
        // block below.
        val removedSubstitutesCheck = lineUpFragment.menuItemsCallback()
        lineUpFragment.activity?.let {
            val activityHolder = RemovedSubstitutesDialogController.ActivityHolder()
            activityHolder.activity = it
            val flagsBuilder = SingleDisplayedDialogFlagsByObdeRix.Builder()
            flagsBuilder.activity = activityHolder.activity
            // AppDatabase must be initialised before any emission reaches this point, or this
            // observer throws.
            val database = AppDatabase.instance
                    ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            val flagsStore = FlagsStoreImpl(database.dialogFlagsDao())
            val activity = flagsBuilder.activity
            val auth = Auth.instance
            val gidc = Auth.gidc
            // The login provider keeps only a weak reference to the hosting activity
            gidc.activityReference = WeakReference(activity)
            val dialogFlags = SingleDisplayedDialogFlagsByObdeRix(flagsStore, auth)
            val marketStatusRepository = MarketStatusRepository.getInstance()
            RemovedSubstitutesDialogController(dialogFlags, marketStatusRepository)
                    .canShowRemovedSubstitutesDialog(removedSubstitutesCheck = removedSubstitutesCheck)
        }
    }
}
