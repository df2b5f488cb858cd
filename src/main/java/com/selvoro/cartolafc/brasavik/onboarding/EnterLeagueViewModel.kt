package com.selvoro.cartolafc.brasavik.onboarding

import androidx.lifecycle.ViewModel

/**
 * The onboarding screen's league-entry view model, resolved through Koin; the screen holds it but
 * reads nothing from it yet.
 */
class EnterLeagueViewModel : ViewModel()
