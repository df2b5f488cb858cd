package com.selvoro.cartolafc.teamview.registration.view

import com.selvoro.cartolafc.teamview.registration.validateteamname.controller.TeamNameView
import teamnameerror.TeamNameErrorPresenter

/**
 * Every invocation creates a fresh presenter; nothing is cached here.
 */
internal val TeamNameErrorPresenterFactory: () -> TeamNameView = { TeamNameErrorPresenter() }
