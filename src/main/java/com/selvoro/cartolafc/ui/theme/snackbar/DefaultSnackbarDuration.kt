package com.selvoro.cartolafc.ui.theme.snackbar

import androidx.compose.material.SnackbarDuration

/** How long the app's snackbars stay when a caller gives no duration. */
val DefaultSnackbarDuration = SnackbarDuration.Short
