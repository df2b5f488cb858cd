/*
 * Contract for moving from the crest activity to shirt registration, carrying format, pattern and
 * ornament ids plus four color strings.
 */
package com.selvoro.cartolafc.team.team.crest.customization

interface ShirtCustomizationNavigator {
    fun navigateShirtRegistration(
        activity: CrestActivity,
        formatId: Int,
        patternId: Int,
        ornamentId: Int,
        backgroundColor: String,
        primaryColor: String,
        secondaryColor: String,
        borderColor: String
    )
}
