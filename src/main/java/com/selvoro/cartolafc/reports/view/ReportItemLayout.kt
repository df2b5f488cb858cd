/*
 * Draws one report as a row: a 56dp image on the left, then a column with an optional title, the
 * description, an optional luck number and an optional uppercased action label. The row is
 * clickable only when actionText is non-null, and a click passes the whole ReportViewModel back to
 * the caller. Clickability is added to the modifier before the Surface is built, so it covers the
 * full padded row.
 */
package com.selvoro.cartolafc.reports.view

import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun ReportItemLayout(
    modifier: Modifier = Modifier,
    report: ReportViewModel,
    onClickListener: (ReportViewModel) -> Unit
) {
    // Starts from the caller's modifier, so any outer settings come before the full width and 2dp
    // padding added here.
    var clickableModifier = modifier
        .fillMaxWidth()
        .padding(2.dp)

    // The action text also gates clicking, so a row without the call-to-action label below is
    // plain and cannot be tapped.
    if (report.actionText != null) {
        // Keyed on the listener and the report, so the same lambda is reused across recompositions
        // until either of them changes.
        val onClick = remember(onClickListener, report) {
            {
                onClickListener(report)
            }
        }
        clickableModifier = clickableModifier.clickable(onClick = onClick)
    }

    Surface(modifier = clickableModifier) {
        Row(
            modifier = Modifier
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null imageUrl is passed on as an empty string, with the report's placeholder
            // resource given alongside.
            ElravexImageFromUrl(
                url = report.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier.size(56.dp),
                placeholderResId = report.imagePlaceholderResId

            )
            Column(
                modifier = Modifier
                    .padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is limited to one line and ellipsized, so a long title takes a single
                // line above the description.
                report.title?.let {
                    Text(
                        text = it,
                        fontSize = 18.sp,
                        color = report.titleTextColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TextStyles.PrimaryStyle
                    )
                }

                // The description is always shown, because it is the only text field in
                // ReportViewModel that is not nullable.
                Text(
                    text = report.description,
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.onSurface,
                    style = TextStyles.TitleStyle
                )

                // The luck number is shown only when present, at 24sp, the largest text in the
                // row, with no top padding.
                report.luckNumber?.let {
                    Text(
                        text = it,
                        fontSize = 24.sp,
                        color = MaterialTheme.colors.onSurface,
                        style = TextStyles.LabelSmall,
                    )
                }

                // The text is uppercased only for display; the report handed to onClickListener
                // keeps the original casing.
                report.actionText?.let { text ->
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = text.uppercase(),
                        fontSize = 12.sp,
                        color = report.actionTextColor,
                        style = TextStyles.PrimaryStyle
                    )
                }
            }
        }

    }
}
