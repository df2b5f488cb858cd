/*
 * Stores a parameterless composable lambda that only renders MinimumToValueFavoriteCardLayout.
 */
package com.selvoro.cartolafc.renmelio.mastercatminimumvalue.view

import androidx.compose.runtime.Composable

val MinimumToValueFavoritesCardLambda: @Composable () -> Unit = {
    MinimumToValueFavoriteCardLayout()
}
