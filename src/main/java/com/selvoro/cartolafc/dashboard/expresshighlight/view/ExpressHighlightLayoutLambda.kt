package com.selvoro.cartolafc.dashboard.expresshighlight.view

import androidx.compose.runtime.Composable

// Shows the express highlight layout with its default arguments
internal val ExpressHighlightLayoutLambda: @Composable () -> Unit = { ExpressHighlightLayout() }
