/*
 * Hosts snackbars that show the message next to a close icon, so the user can dismiss them. The
 * given SnackbarHostState decides which snackbar is visible and how long it stays. The host draws
 * each one with a padded Snackbar whose action slot holds the icon. The action label from
 * SnackbarData is never shown.
 */
package com.selvoro.cartolafc.ui.theme.snackbar

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun ClosableElravexSnackBarHost(
    snackBarHostState: SnackbarHostState,
    @DrawableRes closeIconResId: Int = R.drawable.ic_close_icon
) {
    // Tapping the icon dismisses whatever snackbar the host state is showing at that moment. If
    // nothing is showing, the null check makes the tap do nothing.
    SnackbarHost(
        hostState = snackBarHostState,
        snackbar = { data: SnackbarData ->
            Snackbar(
                modifier = Modifier.padding(16.dp),
                action = {
                    Icon(
                        painter = painterResource(closeIconResId),
                        contentDescription = "Fechar",
                        modifier = Modifier.clickable { snackBarHostState.currentSnackbarData?.dismiss() },
                        tint = MaterialTheme.colors.onSurface
                    )
                }
            ) {
                // Long messages are cut to two lines and end with an ellipsis instead of making
                // the snackbar grow.
                Text(
                    text = data.message,
                    modifier = Modifier.wrapContentSize(),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyles.TitleStyle
                )
            }
        }
    )
}
