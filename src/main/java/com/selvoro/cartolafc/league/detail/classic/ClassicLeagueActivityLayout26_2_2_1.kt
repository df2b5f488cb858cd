/*
 * Click handler that opens the league settings screen for the league held by the captured settings
 * view model, using that league's slug and the activity as context.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.settings2.SettingsViewModel

internal class ClassicLeagueActivityLayout26_2_2_1(private val settingsState: SettingsViewModel, private val activity: LordeTiaActivity) : Function0<Unit> {
                    override fun invoke() {
                        // When the view model has no league, the click does nothing, because let
                        // is skipped on null.
                        settingsState.league?.let { league ->
                            activity.getInjectedService().openLordeTiaSettings(
                                context = activity,
                                lordeTiaSlug = league.slug
                            )
                        }
                    }
                }
