/*
 * Factory that builds a new PlayerNameValidationErrorPresenter, exposed only as PlayerNameView, on
 * every call, so callers never share one.
 */
package com.selvoro.cartolafc.teamview.registration.view

import com.selvoro.cartolafc.teamview.registration.validateplayername.controller.PlayerNameView
import com.selvoro.cartolafc.teamview.registration.validateplayername.controller.PlayerNameValidationErrorPresenter

internal val PlayerNameErrorPresenterFactory: () -> PlayerNameView = { PlayerNameValidationErrorPresenter() }
