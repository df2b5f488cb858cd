/*
 * Provides one shared composable lambda that draws a Material snackbar from a SnackbarData. The
 * message shows as at most two lines of ellipsized text. When the data carries an action label,
 * the label appears as clickable text that triggers the snackbar's action.
 */
package com.selvoro.cartolafc.ui.theme.snackbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

object ComposableSingletons {

    object ElravexSnackBarHostKt {
        /**
         * Held as a val in an object, so every caller reuses the same lambda instance and passes
         * in the SnackbarData to render.
         */
        val snackBarContent: @Composable (SnackbarData) -> Unit = { snackBarData ->
            Snackbar(modifier = Modifier.padding(16.dp),
                action = {

                    snackBarData.actionLabel?.let { label ->
                        Text(
                            modifier = Modifier.clickable
                            {

                                // performAction resolves the pending showSnackbar call with
                                // ActionPerformed. When actionLabel is null, this Text is never
                                // composed and the action slot stays empty.
                                snackBarData.performAction()

                            },
                            text = label,
                            fontSize = 12.sp,
                            color = MaterialTheme.colors.primary,
                            style = TextStyles.PrimaryStyle
                        )
                    }

                }
            ) {
                // Long messages are cut with an ellipsis after two lines instead of making the
                // snackbar taller.
                Text(
                    modifier = Modifier
                        .wrapContentSize(),

                    fontSize = 14.sp,
                    text = snackBarData.message,
                    color = MaterialTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.TitleStyle
                )
            }
        }
    }
}
