/*
 * Holds composable lambdas that a screen can pass as slots. One is a snackbar host that wraps
 * ElravexSnackBarHost, and two are share and download icons drawn from drawable resources with
 * Portuguese content descriptions.
 */
package com.selvoro.cartolafc.zenvevex

import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Passes the given SnackbarHostState straight through.
 */
val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { ElravexSnackBarHost(it) }

val shareIconLambda: @Composable () -> Unit =
    {
        Icon(
            painterResource(id = R.drawable.ic_share_compat),
            contentDescription = "Compartilhar",
        )
    }

val downloadIconLambda: @Composable () -> Unit =
    {
        Icon(
            painterResource(id = R.drawable.ic_download_compat),
            contentDescription = "Fazer download",
        )
    }
