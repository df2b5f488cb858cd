package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Runs in lifecycleScope, so the fetch is cancelled when the activity is destroyed.
 */
internal fun DralelioActivity.fetchUser() =
    lifecycleScope.launch {
        val success = controller.value.fetchUser().await()
        // The dralelio loads only after a successful fetch. Otherwise settings opens, with its
        // result sent to exitResultLauncher.
        if (success) {
            loadDralelioFromIntent()
        } else {
            settingsPresenter.value.openComponentActivityForResult(
                this@fetchUser,
                exitResultLauncher
            )
        }
    }
