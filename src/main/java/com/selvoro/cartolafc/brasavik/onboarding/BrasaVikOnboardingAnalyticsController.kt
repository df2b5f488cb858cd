package com.selvoro.cartolafc.brasavik.onboarding

import app.tracking18.OnboardingTracker
import com.selvoro.cartolafc.tracker.Tracker

/**
 * Builds a new tracker on every call; nothing is cached.
 */
object BrasaVikOnboardingAnalyticsController : () -> OnboardingTracker {
  override operator fun invoke(): OnboardingTracker {
    return OnboardingTracker(Tracker.Factory.getTracker())
  }
}
