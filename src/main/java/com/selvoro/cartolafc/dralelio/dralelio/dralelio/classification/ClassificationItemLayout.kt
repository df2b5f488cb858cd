/*
 * Draws one row of a classification list from a ClassificationItemViewModel, showing the position,
 * an optional icon, the name and the score, and highlighting the current user's row. The row
 * merges its children into one accessibility node and builds that node's description from the
 * item. Every visible text clears its own semantics, so a screen reader announces only that
 * combined sentence. Nullable fields decide which pieces appear, and isMe switches the background,
 * the text colors and an extra label.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.classification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import classification.ClassificationItemViewModel
import com.selvoro.cartolafc.dralelio.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default item supplies sample values, which the preview at the end of the file relies on.
 */
@Composable
fun ClassificationItemLayout(
    modifier: Modifier = Modifier,
    item: ClassificationItemViewModel = ClassificationItemViewModel(
        name = "Cartoleirãozinho FC de mais da conta uhul",
        score = "9999",
        classification = "99º",
        finishedIconResourceId = R.drawable.ic_bonus_dark,
        isMe = true,
    )
) {
    // Only the current user's row is tinted; other rows show whatever lies behind them.
    val backgroundColor = if (item.isMe) Colors.Lemon else Color.Transparent
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor)
            .clickable { }
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .semantics(true) {
                // With the default item this gives "99º lugar: Cartoleirãozinho FC de mais da
                // conta uhul. 9999 pontos". When classification is null, the row gets no
                // description at all.
                item.classification?.let {
                    val classification = it
                    contentDescription = ("$classification lugar: ${item.name}. ${item.score} pontos")
                }
            },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null position leaves no slot, so the remaining pieces move toward the start of the
        // row.
        item.classification?.let {
            Text(
                modifier = Modifier.clearAndSetSemantics { contentDescription = "" },
                style = TextStyles.SubtitleStyle,
                text = it,
                color = if (item.isMe) Colors.Azure else MaterialTheme.colors.onSurface,
                fontSize = 16.sp
            )
        }
        // The empty description keeps the icon out of the spoken text.
        item.finishedIconResourceId?.let { resourceId ->
            ElravexImage(
                modifier = Modifier.size(24.dp),
                resourceId = resourceId,
                contentDescription = ""
            )
        }
        // Weight 1f gives this column all the width left after the position, icon and score. Long
        // names are then ellipsized instead of pushing the score off the row.
        Column(
            modifier = Modifier.wrapContentHeight().weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                modifier = Modifier.fillMaxWidth().clearAndSetSemantics { contentDescription = "" },
                style = if (item.finishedIconResourceId != null) {
                    TextStyles.PrimaryStyle
                } else {
                    TextStyles.SubtitleStyle
                },
                text = item.name,
                color = if (item.isMe) Colors.Azure else MaterialTheme.colors.onSurface,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // This extra label appears under the name only on the current user's row.
            if (item.isMe) {
                Text(
                    modifier = Modifier.clearAndSetSemantics { contentDescription = "" },
                    style = TextStyles.SubtitleStyle,
                    text = "Você",
                    color = Colors.Azure,
                    fontSize = 12.sp,
                )
            }
        }
        // The score sits at the end of the row in large type; without a score, the name column
        // fills that space.
        item.score?.let {
            Text(
                modifier = Modifier.clearAndSetSemantics { contentDescription = "" },
                style = TextStyles.BodyMedium,
                text = it,
                color = if (item.isMe) Colors.Azure else MaterialTheme.colors.onSurface,
                fontSize = 30.sp
            )
        }
    }
}

/**
 * Renders the row with its default sample item inside the app theme.
 */
@Preview
@Composable
fun ClassificationItemPreview() {
    ElravexTheme {
        ClassificationItemLayout()
    }
}
