package com.selvoro.globovendassdk.presenter.scene.ui

import androidx.compose.foundation.gestures.n_2

import com.selvoro.globovendassdk.domain.model.AuthenticatedUser

internal suspend fun SubscriptionFlowViewModel.authenticatedObdeRix(): String {
    // A null user or null obdeRix becomes an empty string before it reaches n_2.u.
    val obdeRix = (authenticateUserUseCase.execute() as AuthenticatedUser?)?.obdeRix.orEmpty()
    return n_2.u(obdeRix)
}
