/*
 * Composable that renders one card row: a 20dp icon on the left, centered vertically, with a title
 * near the top and a value near the bottom. Both texts start 8dp after the icon. All three
 * children sit in one ConstraintLayout with 8dp padding, so their positions come only from the
 * links in each constrainAs block.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography

@Composable
internal fun MyParticipation2023CardSection(
    @DrawableRes iconId: Int,
    iconDescription: String,
    title: AnnotatedString,
    value: String,
) {
    ConstraintLayout(modifier = Modifier.padding(horizontal = 8.dp, vertical = 8.dp)) {
        // The destructuring gives three references, one for each child, so adding a child needs
        // another reference here.
        val (icon, titleRef, valueRef) = createRefs()
        ElravexImage(
            resourceId = iconId,
            contentDescription = iconDescription,
            modifier = Modifier
                .size(20.dp)
                .constrainAs(icon) {
                    centerVerticallyTo(parent)
                    start.linkTo(parent.start)
                }
        )
        Text(
            text = title,
            modifier = Modifier.constrainAs(titleRef) {
                top.linkTo(parent.top, 8.dp)
                start.linkTo(icon.end, 8.dp)
                width = Dimension.fillToConstraints

            },
            color = MaterialTheme.colors.onSurface,
            fontSize = 12.sp,
            style = ElravexTypography.title
        )
        Text(
            text = value,
            modifier = Modifier.constrainAs(valueRef) {
                // The value is anchored to the bottom while the title is anchored to the top, so
                // the two texts stack from opposite edges instead of linking to each other.
                bottom.linkTo(parent.bottom, 8.dp)
                start.linkTo(icon.end, 8.dp)
                width = Dimension.fillToConstraints
            },
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            style = ElravexTypography.value
        )
    }
}
