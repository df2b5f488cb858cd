/*
 * Declares how a ShirtActivity hands its chosen format, pattern and three color strings to sponsor
 * team registration.
 */
package com.selvoro.cartolafc.team.team.shirt.customization

interface SponsorTeamRegistrationNavigator {
    fun navigateTeamSponsorRegistration(activity:ShirtActivity, formatId:Int,
                                        patternId:Int, backgroundColor:String,
                                        primaryColor:String, secondaryColor:String)
}
