/*
 * Holds ValsavioLayout as a composable lambda value that can be passed as content.
 */
package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio

import androidx.compose.runtime.Composable

val valsavioLayoutLambda: @Composable () -> Unit = { ValsavioLayout() }
