package com.selvoro.cartolafc.dralelio.dralelio.dralelio

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

fun DralelioActivity.onClickParticipate(dralelioId: Int) =
    lifecycleScope.launch {
        val isSuccess = controller.participate(dralelioId).await()
        // A failed participation does nothing. A successful one reloads the dralelio and reports
        // RESULT_OK to the caller.
        if (isSuccess) {
            loadDralelioFromIntent()
            setResult(Activity.RESULT_OK)
        }
    }
