package com.selvoro.cartolafc.league.detail.classic

/**
 * Default snackbar action for callers that pass no handler.
 */
internal object LordeTiaActivityShowSnackbar1 : () -> Unit {
        override fun invoke() {
            // Default snackbar action: does nothing
        }
    }
