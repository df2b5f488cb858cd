/*
 * Keeps one-time dialog flags in a flags store, keyed directly by each FlagId value. A stored true
 * means the dialog may still be shown.
 */
package com.selvoro.cartolafc.dialog.flags.interactor

import settings.FlagsStore
import app.settings.FlagsStoreImpl
import com.selvoro.cartolafc.dialog.flags.entity.FlagId

class SingleDisplayedDialogFlags(
    store: FlagsStoreImpl
) : DialogFlagsInteractor {

    private val store: FlagsStore = store

    override suspend fun saveFlag(id: FlagId) {
        // Writes false, marking the dialog as already shown without showing it.
        store.setFlag(id.value, false)
    }

    override suspend fun isFlagSet(id: FlagId): Boolean {
        return store.get(id.value)
    }

    override suspend fun isFlagVisible(id: FlagId): Boolean {
        // Reading a true flag also clears it, so a second call for the same id returns false.
        return if (store.get(id.value)) {
            store.setFlag(id.value, false)
            true
        } else {
            false
        }
    }
}
