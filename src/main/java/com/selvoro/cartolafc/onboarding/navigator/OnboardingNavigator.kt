package com.selvoro.cartolafc.onboarding.navigator

import android.app.Activity

/**
 * Where onboarding goes on to: home, or the login screen.
 */
interface OnboardingNavigator {
    fun navigateHome(activity: Activity)

    fun navigateLogin(activity: Activity)
}
