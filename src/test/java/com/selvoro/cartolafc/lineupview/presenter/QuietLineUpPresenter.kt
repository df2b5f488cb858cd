package com.selvoro.cartolafc.lineupview.presenter

import app.error.ErrorViewModel
import app.error2.ErrorSnackBarView
import app.error2.ErrorView
import app.error2.NavigationView

/** A line-up presenter whose error and navigation views do nothing, for the tests that read what it posts. */
fun quietLineUpPresenter() = LineUpPresenterImpl(
    object : ErrorView {
        override fun hideErrorView() {}
        override fun showGenericError(model: ErrorViewModel.ConnectionErrorViewModel) {}
        override fun showUnknownError(model: ErrorViewModel.GenericErrorViewModel) {}
        override fun showFullStadiumError(model: ErrorViewModel.ParameterizedErrorViewModel) {}
    },
    object : NavigationView {
        override fun openTeamCreation() {}
        override fun logout() {}
        override fun openUpdateScreen() {}
        override fun openMaintenance() {}
        override fun openProDowngrade() {}
        override fun openHomeScreen() {}
    },
    ErrorSnackBarView { }
)
