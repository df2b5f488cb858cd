/*
 * Shares a SnackbarHostState down the composition tree; reads with no provider get a fresh one.
 */
package com.selvoro.cartolafc.coreview.view

import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.staticCompositionLocalOf

val LocalSnackBarState = staticCompositionLocalOf { SnackbarHostState() }
