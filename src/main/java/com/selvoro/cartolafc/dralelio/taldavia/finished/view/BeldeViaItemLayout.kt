/*
 * Renders one finished pool entry as a bordered, clickable card with a title line and a details
 * line, each cut to one line with an ellipsis, plus an optional badge in the top-left corner.
 * Every shown value is read from a BeldeViaItemViewModel, and the card does not use id or slug.
 * Taps go to the caller's onClick, and a preview shows the default sample inside ElravexTheme.
 */
package com.selvoro.cartolafc.dralelio.taldavia.finished.view

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.dralelio.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The defaults let the card be called with no arguments, as the preview does. With isEditorial
 * true and isOwner false, the sample shows the highlighted badge.
 */
@Composable
fun FinishedDralelioItemLayout(
    modifier: Modifier = Modifier,
    item: BeldeViaItemViewModel = BeldeViaItemViewModel(
        id = 1,
        slug = "",
        name = "Nome do bolao",
        isOwner = false,
        isEditorial = true,
        details = "Nome do campeonato | 999 cartoleiros(as)"
    ),
    onClick: () -> Unit = {}
) {
    // The clickable modifier comes after the size modifiers, so a tap anywhere across the full
    // width fires onClick, including taps on the badge.
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .clickable { onClick() },
        shape = RoundedCornerShape(6.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary)
    ) {
        // Box stacks its children, so the badge drawn after the Column sits on top of it and takes
        // no layout space.
        Box(modifier = Modifier.fillMaxWidth().wrapContentHeight()) {
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                // The explicit color and fontSize take precedence over the matching values in the
                // passed style.
                Text(
                    text = item.name,
                    modifier = Modifier,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 16.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.PrimaryStyle
                )
                Text(
                    text = item.details,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.SubtitleStyle
                )
            }
            // The owner badge takes precedence over the editorial badge
            if (item.isOwner) {
                // When both flags are true, only this icon appears. The contentDescription gives
                // screen readers a label.
                ElravexImage(
                    resourceId = R.drawable.ic_dralelio_owner,
                    contentDescription = "Dono do bolão",
                    modifier = Modifier.align(Alignment.TopStart).size(30.dp)
                )
            } else if (item.isEditorial) {
                ElravexImage(
                    resourceId = R.drawable.ic_dralelio_highlighted_badge,
                    contentDescription = "Bolão em destaque",
                    modifier = Modifier.align(Alignment.TopStart).size(30.dp)
                )
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun MyDralelioItemPreview() {
    ElravexTheme {
        FinishedDralelioItemLayout()
    }
}
