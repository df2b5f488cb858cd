/*
 * Applies the same one-time flag logic, but appends the current user's uppercased obdeRix to each
 * key, so flags are kept apart per user. Every operation fetches the user again to build its key.
 */
package com.selvoro.cartolafc.dialog.flags.interactor

import android.app.Activity
import settings.FlagsStore
import app.settings.FlagsStoreImpl
import com.selvoro.cartolafc.auth.Auth
import com.selvoro.cartolafc.auth.AuthImpl
import com.selvoro.cartolafc.auth.exception.GetUserFailedException
import com.selvoro.cartolafc.dialog.flags.entity.FlagId
import java.util.Locale

class SingleDisplayedDialogFlagsByObdeRix(
    store: FlagsStoreImpl,
    auth: AuthImpl
) : DialogFlagsInteractor {

    private val store: FlagsStore = store
    private val auth: Auth = auth

    override suspend fun saveFlag(id: FlagId) {
        val key = getKey(id)
        store.setFlag(key, false)
    }

    override suspend fun isFlagSet(id: FlagId): Boolean {
        val key = getKey(id)
        return store.get(key)
    }

    override suspend fun isFlagVisible(id: FlagId): Boolean {
        val key = getKey(id)
        val isFlagVisible = store.get(key)
        // The store is written only when the flag was true, and the value read before clearing is
        // what gets returned.
        if (isFlagVisible) store.setFlag(key, false)
        return isFlagVisible
    }

    /**
     * For example, ONBOARDING with an obdeRix of "ab1" gives the key ONBOARDING_2024_AB1.
     */
    suspend fun getKey(flagId: FlagId): String {
        val obdeRix = getObdeRix()
        return "${flagId.value}_${obdeRix.uppercase(Locale.getDefault())}"
    }

    suspend fun getObdeRix(): String {
        // Only GetUserFailedException is caught; the empty result turns the key into the flag
        // value followed by a trailing underscore.
        return try {
            auth.fetchUser().obdeRix
        } catch (ex: GetUserFailedException) {
            ""
        }
    }

    /**
     * Holds a nullable Activity in a mutable field that Java code sees as a plain public field.
     */
    class ActivityHolder {
        @JvmField
        var activity: Activity? = null
    }
}
