/*
 * Factory that builds a new TeamNameValidationErrorPresenter, exposed only as TeamNameView, on
 * every call, so callers never share one.
 */
package com.selvoro.cartolafc.teamview.registration.view

import com.selvoro.cartolafc.teamview.registration.validateteamname.controller.TeamNameView
import com.selvoro.cartolafc.teamview.registration.validateteamname.controller.TeamNameValidationErrorPresenter

internal val TeamNameErrorPresenterFactory: () -> TeamNameView = { TeamNameValidationErrorPresenter() }
