/*
 * Composable lambdas are held as object properties, so each one is built once and reused rather
 * than rebuilt on every composition. Each nested object pairs an icon lambda with a lambda that
 * renders a full screen or dialog layout with no arguments. Both dialog objects use the same close
 * icon with Color.Unspecified, which draws it in its own colors, while the screen object tints its
 * help icon with the theme's primary color.
 */
package com.selvoro.cartolafc.melvivo.pointstovalue.view

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.melvivo.R

// Shared composable lambdas of the points-to-value screen and its dialogs.
@Suppress("ClassName")
object ComposableSingletons {

    object PointsToValueKt {
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_help),
                contentDescription = "ajuda",
                tint = MaterialTheme.colors.primary,
            )
        }

        /**
         * This calls PointsToValue with no arguments, unlike the compose view, which passes a view
         * model and a listener.
         */
        val `lambda-2`: @Composable () -> Unit = {
            PointsToValue()
        }
    }

    object PointsToValueFreeKnowMoreDialogKt {
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_arrows_closeclose),
                contentDescription = "Fechar",
                tint = Color.Unspecified,
            )
        }

        val `lambda-2`: @Composable () -> Unit = {
            PointsToValueFreeKnowMoreDialogLayout()
        }
    }

    object PointsToValueProKnowMoreDialogKt {
        val `lambda-1`: @Composable () -> Unit = {
            Icon(
                painterResource(R.drawable.ic_arrows_closeclose),
                contentDescription = "Fechar",
                tint = Color.Unspecified,
            )
        }

        val `lambda-2`: @Composable () -> Unit = {
            PointsToValueProKnowMoreDialogLayout()
        }
    }
}
