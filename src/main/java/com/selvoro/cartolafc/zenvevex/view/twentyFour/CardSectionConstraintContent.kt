/*
 * Lays out one card line: a 20dp icon at the start, its title 6dp after it, and a right-aligned
 * value with a small caption at the end, all vertically centered. Placement comes from
 * ConstraintLayout references, and the icon and the value column reuse the shared constraint
 * lambdas.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
fun MyHighlights2023CardSection(
    iconId: Int,
    iconDescription: String,
    title: AnnotatedString,
    value: String,
    valueDescription: String,
) {
    // Icon on the start, title next to it and the value column on the end
    ConstraintLayout {
        // The three references must exist before any child calls constrainAs, because the title's
        // start is linked to iconRef.
        val (iconRef, titleRef, rowRef) = createRefs()
        ElravexImage(
            resourceId = iconId,
            contentDescription = iconDescription,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(
                    iconRef,
                    CardSectionTopLinks
                )
        )
        Text(
            text = title,
            modifier = Modifier
                .constrainAs(
                    titleRef
                ) {
                    // Linking start to the icon's end keeps the title beside the icon whatever the
                    // icon's size, and linking both top and bottom to parent centers the title
                    // vertically.
                    start.linkTo(iconRef.end, margin = 6.dp)
                    top.linkTo(parent.top, margin = 0.dp)
                    bottom.linkTo(parent.bottom, margin = 0.dp)
                },
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            style = ElravexTypography.title
        )
        // CardSectionBottomLinks pins this column to the parent's end, and End alignment
        // right-aligns the value and its caption against that edge.
        Column(
            modifier = Modifier.constrainAs(
                rowRef,
                CardSectionBottomLinks
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = value,
                color = MaterialTheme.colors.onSurface,
                fontSize = 14.sp,
                style = ElravexTypography.value
            )
            Text(
                text = valueDescription,
                color = MaterialTheme.colors.onSurface,
                fontSize = 8.sp,
                style = ElravexTypography.description
            )
        }
    }
}
