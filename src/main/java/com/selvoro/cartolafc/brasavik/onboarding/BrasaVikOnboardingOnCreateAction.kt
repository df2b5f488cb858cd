/*
 * Shows a short snackbar on the given scaffold, reading the text from a string resource through
 * the activity.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.annotation.StringRes
import androidx.compose.material.ScaffoldState
import com.selvoro.cartolafc.ui.theme.snackbar.shortDuration

class BrasaVikOnboardingOnCreateAction(
      private val scaffoldState: ScaffoldState,
      private val activity: BrasaVikOnboardingActivity,
      @StringRes private val snackbarMessageResId: Int
) {
  /**
   * showSnackbar suspends until the snackbar is dismissed or times out, so this call returns only
   * then.
   */
  suspend operator fun invoke() {
    scaffoldState.snackbarHostState.showSnackbar(activity.getString(snackbarMessageResId),
        duration = shortDuration)
  }
}
