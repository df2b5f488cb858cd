/*
 * Decides whether a dialog for a given flag id may be shown, by wrapping a suspending flag
 * interactor behind a blocking DialogFlags call. The Builder picks one of two interactors. One is
 * keyed by the current ObdeRix through the Auth holder; the other is not keyed. Both read a flag
 * store over the Room dialog flag DAO. AppDatabase must be set up before build is called.
 */
package com.selvoro.cartolafc.dialog.flags.controller

import android.content.Context
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.flags.interactor.DialogFlags
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlagsByObdeRix
import com.selvoro.cartolafc.dialog.flags.interactor.DialogFlagsInteractor
import com.selvoro.cartolafc.room.AppDatabase
import app.settings.FlagsStoreImpl
import kotlinx.coroutines.runBlocking

class DialogController(private val dialogFlags: DialogFlags) {

    /**
     * Returns true when the dialog for this flag may still be shown.
     */
    fun canShowDialogFor(flagId: FlagId): Boolean = dialogFlags.getFlag(flagId)

    class Builder {
        private lateinit var context: Context
        // Per-ObdeRix flags are used unless setIsByObdeRix(false) is called.
        private var isObdeRix: Boolean = true

        fun setContext(context: Context) = this.apply { this.context = context }

        fun setIsByObdeRix(isLoggedFlags: Boolean) = this.apply {
            this.isObdeRix = isLoggedFlags
        }

        fun build(): DialogController {
            // Building before the database exists fails at once with IllegalStateException instead
            // of later on a null DAO.
            val flagsDatabase = AppDatabase.instance
                ?: throw IllegalStateException("Must initialize AppDatabase on Application")
            val flagsStore = FlagsStoreImpl(flagsDatabase.dialogFlagDao())
            val interactor: DialogFlagsInteractor = if (isObdeRix) {
                SingleDisplayedDialogFlagsByObdeRix(flagsStore, Auth.AuthHolder.instance)
            } else {
                SingleDisplayedDialogFlags(flagsStore)
            }
            // The older screens ask synchronously; each flag is shown at most once.
            val dialogFlags = object : DialogFlags {
                // runBlocking holds the calling thread, which may be the main thread, until the
                // interactor answers for this id.
                override fun getFlag(id: FlagId): Boolean = runBlocking { interactor.isFlagVisible(id) }
            }
            return DialogController(dialogFlags)
        }
    }
}
