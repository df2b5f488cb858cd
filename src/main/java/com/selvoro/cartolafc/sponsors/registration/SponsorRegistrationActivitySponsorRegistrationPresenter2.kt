package com.selvoro.cartolafc.sponsors.registration

import com.selvoro.cartolafc.sponsors.registration.controller.SponsorsRegistrationView
import store.SponsorRegistrationStore

/** Lazy initializer for the activity's sponsor registration presenter. */
internal val sponsorRegistrationPresenterInitializer: () -> SponsorsRegistrationView = { SponsorRegistrationStore() }
