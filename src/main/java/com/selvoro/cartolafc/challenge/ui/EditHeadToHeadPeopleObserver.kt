/*
 * Forwards each non-null id that differs from the activity's original id to handleDoneUpdate,
 * blocking the observing thread until it returns.
 */
package com.selvoro.cartolafc.challenge.ui

import androidx.lifecycle.Observer
import kotlinx.coroutines.runBlocking

class EditHeadToHeadPeopleObserver(private val activity: EditHeadToHeadPeopleActivity) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        val newSerieId: Int = (t as Int?) ?: return

        if (newSerieId != activity.originalId) {
            runBlocking { activity.handleDoneUpdate(newSerieId) }
        }
    }
}
