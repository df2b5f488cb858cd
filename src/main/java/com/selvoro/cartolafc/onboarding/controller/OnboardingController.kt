/*
 * Runs the onboarding screen's login steps through an Authenticator and reports the outcome to a
 * ListingView. onResumeLoginVerify closes the view when single sign-on succeeds. skipClicked runs
 * the login flow and turns each caught failure type into view updates.
 */
package com.selvoro.cartolafc.onboarding.controller

import android.content.ActivityNotFoundException
import auth.Authenticator
import com.selvoro.cartolafc.auth.exception.LoginCanceledException
import com.selvoro.cartolafc.auth.exception.LoginFailedException
import app.listing.view.ListingView
import app.onboarding.OnboardingSlidesSource
import app.onboarding.OnboardingSlidesSourceImpl
import org.koin.core.KoinComponent
import org.koin.core.inject

class OnboardingController(
    onboardingRepository: OnboardingSlidesSourceImpl,
    val view: ListingView,
    private val authService: Authenticator
) {

    /**
     * Exposes the injected implementation through its interface type.
     */
    val onboardingRepository: OnboardingSlidesSource = onboardingRepository

    suspend fun onResumeLoginVerify() {
        if (authService.performSso()) {
            view.dismiss()
        }
    }

    /**
     * hideProgress runs before login and showProgress after each caught failure. Only
     * LoginFailedException also calls onRefresh, and ActivityNotFoundException also shows an
     * error. Any other exception reaches the caller.
     */
    suspend fun skipClicked() {
        try {
            view.hideProgress()
            authService.execute()
            view.dismiss()
        } catch (e : LoginFailedException) {
            view.showProgress()
            view.onRefresh()
        } catch (e : LoginCanceledException) {
            view.showProgress()
        } catch (e : ActivityNotFoundException) {
            view.showProgress()
            view.showError()
        }
    }

    class Builder : KoinComponent {
        /**
         * Koin resolves this lazily, on first access.
         */
        val authService: Authenticator by inject()
    }
}
