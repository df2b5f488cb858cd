/*
 * Draws a full-screen error as a centered column of image, title, message and retry button, all
 * taken from the resource ids on the ErrorViewModel. When a label is given and the code is not
 * running in preview or inspection mode, it reports the error to the tracker once for each error
 * and label pair. The preview shows a generic error inside AppTheme, with no label and a no-op
 * retry.
 */
package com.selvoro.cartolafc.error.view.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.error.ErrorViewModel
import app.tracking23.ErrorTracker
import com.selvoro.cartolafc.error.R
import com.selvoro.cartolafc.error.analytics.ErrorScreenLabel
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun ErrorLayout(
    error: ErrorViewModel,
    label: ErrorScreenLabel? = null,
    onClickRetry: () -> Unit = {}
) {
    // A new tracker is built on every recomposition, but only the launched effect below uses it.
    val errorTracker = ErrorTracker(Tracker.Factory.create())
    // LocalInspectionMode is true in tooling previews, so no tracking event is sent there. A null
    // label also skips tracking.
    if (!LocalInspectionMode.current && label != null) {
        // Keyed on error and label, so recomposing with equal values does not send the event
        // again. A change to either key cancels the effect and runs it again.
        LaunchedEffect(error, label) {
            // Each error subtype sends label.value to its own tracker method.
            when (error) {
                is ErrorViewModel.ConnectionErrorViewModel -> errorTracker.trackServerError(label.value)
                is ErrorViewModel.GenericErrorViewModel -> {
                    errorTracker.trackFullStadium(label.value)
                }
                is ErrorViewModel.ParameterizedErrorViewModel -> errorTracker.trackConnectionError(label.value)
            }
        }
    }

    // The 40dp padding applies to every side of the whole column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(40.dp)
    ) {
        ElravexImage(
            resourceId = error.imageResId,
            contentDescription = null,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .align(Alignment.CenterHorizontally)
        )

        Text(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(error.titleResId),
            color = MaterialTheme.colors.background,
            fontSize = 18.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.PrimaryStyle
        )

        Text(
            modifier = Modifier
                .padding(top = 8.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(error.messageResId),
            color = MaterialTheme.colors.secondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            style = TextStyles.TitleStyle
        )

        // onClickRetry is wired directly to the button. With the default empty lambda, the button
        // stays clickable but does nothing.
        ElravexButton(
            modifier = Modifier
                .padding(start = 26.dp, top = 32.dp, end = 26.dp)
                .align(Alignment.CenterHorizontally),
            text = stringResource(R.string.errors_list_retry),
            onClick = onClickRetry,
            colors = ButtonColorEnum.WHITE
        )
    }
}

@Preview
@Composable
fun ErrorPreview() {
    AppTheme {
        // With no label, this preview never reaches the tracking branch.
        ErrorLayout(ErrorViewModel.GenericErrorViewModel())
    }
}
