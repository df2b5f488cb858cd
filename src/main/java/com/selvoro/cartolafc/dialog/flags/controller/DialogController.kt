package com.selvoro.cartolafc.dialog.flags.controller

import android.content.Context
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import com.selvoro.cartolafc.dialog.flags.interactor.DialogFlags
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlags
import com.selvoro.cartolafc.dialog.flags.interactor.SingleDisplayedDialogFlagsByObdeRix
import com.selvoro.cartolafc.dialog.flags.storage.FlagSharedPreferences

class DialogController(private val dialogFlags: DialogFlags) {

    fun canShowDialogFor(flagId: FlagId): Boolean = dialogFlags.getFlag(flagId)

    class Builder {
        // setContext must be called before build, or the lateinit access throws.
        private lateinit var context: Context
        // Per-ObdeRix flags are used unless setIsByObdeRix(false) is called.
        private var isObdeRix: Boolean = true

        fun setContext(context: Context) = this.apply { this.context = context }

        fun setIsByObdeRix(isLoggedFlags: Boolean) = this.apply {
            this.isObdeRix = isLoggedFlags
        }

        fun build(): DialogController {
            val sharedPrefs = FlagSharedPreferences(context)
            val dialogFlags: DialogFlags = if (isObdeRix) {
                SingleDisplayedDialogFlagsByObdeRix(sharedPrefs, Auth.Factory.make())
            } else {
                SingleDisplayedDialogFlags(sharedPrefs)
            }
            return DialogController(dialogFlags)
        }
    }
}
