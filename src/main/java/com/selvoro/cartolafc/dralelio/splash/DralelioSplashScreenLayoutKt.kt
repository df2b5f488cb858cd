/*
 * Draws a full-screen splash with a centered text image and an optional logo on an azure
 * background, then calls the finish callback once. The layout holds no state of its own, so the
 * caller decides whether the logo shows and what happens on finish.
 */
package com.selvoro.cartolafc.dralelio.splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors

/**
 * Full-screen splash layout. The lower logo is shown unless [hideLogo] is set,
 * and [onFinish] runs inside a launched effect.
 */
@Composable
fun DralelioSplashScreenLayout(
    onFinish: () -> Unit = {},
    hideLogo: Boolean = false
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Colors.Azure)
    ) {
        // The 50dp bottom padding lifts the centered stack above the true screen center.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center)
                .padding(bottom = 50.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 10dp bottom padding keeps the text image apart from the logo below it.
            ElravexImage(
                resourceId = R.drawable.crivo_text,
                contentDescription = "",
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentWidth()
                    .padding(bottom = 10.dp),
                alignment = Alignment.Center
            )

            // A hidden logo takes no space, so the text image alone is centered.
            if (!hideLogo) {
                ElravexImage(
                    resourceId = R.drawable.logo_betano,
                    contentDescription = "Logo Betano",
                    modifier = Modifier
                        .height(51.dp)
                        .width(150.dp),
                    contentScale = ContentScale.Fit,
                    alignment = Alignment.Center
                )
            }
        }
    }

    // The Unit key runs onFinish once, when the layout first enters composition, and not on
    // recomposition. No delay is applied here, so any time the splash stays on screen must come
    // from the caller.
    LaunchedEffect(Unit) {
        onFinish()
    }
}
