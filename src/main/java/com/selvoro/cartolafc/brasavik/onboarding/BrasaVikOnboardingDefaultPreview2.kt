package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Preview content of [BrasaVikOnboardingActivity.DefaultPreview]: the layout with its default arguments inside the theme.
 */
class BrasaVikOnboardingDefaultPreview2(
    private val activity: BrasaVikOnboardingActivity
) {
    @Composable
    fun invoke() {
        ElravexTheme {
            // Called with no arguments, so every parameter of the layout takes its default value.
            activity.BrasaVikOnboardingLayout()
        }
    }
}
