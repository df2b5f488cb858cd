/*
 * Answers whether the dialog flag with a given FlagId is set.
 */
package com.selvoro.cartolafc.dialog.flags.interactor

import com.selvoro.cartolafc.dialog.flags.entity.FlagId

interface DialogFlags {
    fun getFlag(id: FlagId): Boolean
}
