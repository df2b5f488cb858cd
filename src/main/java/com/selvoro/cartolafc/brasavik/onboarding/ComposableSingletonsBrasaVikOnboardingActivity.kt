/*
 * Keeps two composable lambdas in one object so each is created once and reused: a snackbar host
 * and a lazy-list header.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.brasavik.onboarding.view.header.HeaderLayout
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

object ComposableSingletonsBrasaVikOnboardingActivityKt {

    val snackbarHost: @Composable (SnackbarHostState) -> Unit = { state ->
        ElravexSnackBarHost(state)
    }

    /**
     * Needs a LazyItemScope receiver, so it is passed as lazy-list item content.
     */
    val header: @Composable LazyItemScope.() -> Unit = {
        HeaderLayout()
    }
}
