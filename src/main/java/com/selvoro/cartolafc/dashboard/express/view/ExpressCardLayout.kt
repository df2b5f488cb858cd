/*
 * Draws a clickable one-row card from an ExpressCardViewModel: a star icon, a message of up to two
 * lines, and an action label. The click target is the whole Surface, and the row merges its
 * children so accessibility services read the card as one element. The preview renders the default
 * sample item inside the app theme.
 */
package com.selvoro.cartolafc.dashboard.express.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Every parameter has a default so the preview can call this with no arguments; the long sample
 * text shows the two-line ellipsis.
 */
@Composable
fun ExpressCardLayout(
    modifier: Modifier = Modifier,
    item: ExpressCardViewModel = ExpressCardViewModel("Abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc abc", "JOGAR", ""),
    onClick: () -> Unit = {}
) {
    // Clickable sits on the outer Surface, so the padded area inside the row also takes the click.
    Surface(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .semantics(mergeDescendants = true) { },
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null contentDescription marks the star as decorative, so it adds nothing to the
            // merged semantics.
            ElravexImage(
                resourceId = R.drawable.ic_star_medium,
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )

            // weight(1f) gives the message all the width left after the icon, spacing and label,
            // so long text wraps and ellipsizes instead of pushing the label off the row; fontSize
            // takes precedence over the style's size.
            Text(
                text = item.text,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = TextStyles.ButtonLabel
            )

            // Unweighted, the label keeps its natural width.
            Text(
                text = item.button,
                color = MaterialTheme.colors.primary,
                fontSize = 10.sp,
                style = TextStyles.BodyBold
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun ExpressCardPreview() {
    ElravexTheme {
        ExpressCardLayout()
    }
}
