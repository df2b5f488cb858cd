/*
 * Exposes DralelioHeaderLayout as a composable lambda through a property getter.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view

import androidx.compose.runtime.Composable

val dralelioHeaderLayoutContent: @Composable () -> Unit get() = @Composable {
    DralelioHeaderLayout()
}
