/*
 * Draws a full-width, elevated, clickable card advertising a PRO feature: a 28dp icon on the left,
 * a title and subtitle stacked in the middle, and a "SAIBA MAIS" label on the right. All text is
 * fixed and the layout holds no state; its only input is the click callback, which defaults to a
 * no-op. The preview wraps the card in ElravexTheme so the MaterialTheme colours it reads resolve
 * as they do at runtime.
 */
package com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.market.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The whole card area is the tap target, not just the SAIBA MAIS label, because clickable sits on
 * the Card's own modifier.
 */
@Suppress("UndocumentedPublicFunction")
@Composable
fun PointsToValueTouchPointLayout(onClick: () -> Unit = {}) {
    // Padding comes before clickable in the chain, so the 4dp side and top margins and the 8dp
    // bottom margin are not tappable. The doubled bottom margin leaves a gap between stacked
    // cards. In the Row, the middle Column takes weight 1f, which pushes the SAIBA MAIS label to
    // the right edge whatever the title width.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 4.dp, top = 4.dp, end = 4.dp, bottom = 8.dp)
            .background(MaterialTheme.colors.surface, RectangleShape)
            .clickable { onClick() },
        shape = RoundedCornerShape(8.dp),
        elevation = 5.dp,
        content = {
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                content = {
                    ElravexImage(
                        resourceId = R.drawable.ic_pro,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 16.dp, top = 16.dp, end = 12.dp, bottom = 16.dp)
                            .size(28.dp)
                            .align(Alignment.CenterVertically),
                    )

                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(top = 16.dp, end = 12.dp, bottom = 16.dp)
                            .align(Alignment.CenterVertically),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                        content = {
                            Text(
                                text = "Mínimos Para Valorizar",
                                fontSize = 12.sp,
                                style = TextStyles.PrimaryStyle,
                            )

                            Text(
                                text = "Novidade exclusiva para PRO",
                                fontSize = 12.sp,
                                style = TextStyles.TitleStyle,
                            )
                        },
                    )

                    Text(
                        text = "SAIBA MAIS",
                        modifier = Modifier
                            .padding(top = 16.dp, end = 16.dp, bottom = 16.dp)
                            .align(Alignment.CenterVertically),
                        color = MaterialTheme.colors.primary,
                        fontSize = 12.sp,
                        style = TextStyles.PrimaryStyle,
                    )
                },
            )
        },
    )
}

/**
 * This mirrors the compose view by wrapping the layout in ElravexTheme, so the preview uses the
 * same theming as at runtime.
 */
@Composable
fun PointsToValueTouchPointLayoutPreview() {
    // ElravexTheme supplies the MaterialTheme colours the card reads for its surface and for the
    // primary-coloured SAIBA MAIS text.
    ElravexTheme {
        // Called with no argument, so the default no-op click is used and tapping the preview does
        // nothing.
        PointsToValueTouchPointLayout()
    }
}
