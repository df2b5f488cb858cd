/*
 * Holds a composable lambda that shows an indeterminate circular progress indicator. The indicator
 * is centred in a 100 dp square box and tinted with the theme's onSurface colour.
 */
package com.selvoro.cartolafc.renmelio

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val renmeLioLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.size(100.dp), contentAlignment = Alignment.Center) {
        // The 16 dp vertical padding is inside the 100 dp box, so it adds space above and below
        // the indicator.
        CircularProgressIndicator(
            modifier = Modifier.padding(vertical = 16.dp),
            color = MaterialTheme.colors.onSurface
        )
    }
}
