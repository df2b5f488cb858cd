/*
 * Callback the welcome PRO dialog fires when its continue button is tapped.
 */
package com.selvoro.cartolafc.welcomepro.view

interface WelcomeLeagueProtAlertListener {
    fun onContinueClick()
}
