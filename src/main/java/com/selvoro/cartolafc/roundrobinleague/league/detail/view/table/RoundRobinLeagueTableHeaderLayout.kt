/*
 * Draws one league table header row. From left to right it shows a crest loaded from a URL with a
 * drawable fallback, then a column with the team name and the player name, and the player name can
 * be preceded by a pro badge. At the right end is a ranking column, where the rank text can be
 * preceded by a variance icon. Every value comes from the model parameter, and colors are read
 * from MaterialTheme, so a theme has to wrap the call.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.table

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.roundrobinleague.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default model lets a caller with no data, such as the preview, render a filled row. Its null
 * varianceIconResId means that no variance icon is drawn.
 */
@Composable
fun RoundRobinLeagueTableHeaderLayout(
    modifier: Modifier = Modifier,
    model: RoundRobinLeagueTableHeaderViewModel = RoundRobinLeagueTableHeaderViewModel(
        crestUrl = "",
        teamName = "Team Example FC",
        playerName = "Player Example",
        crestPlaceHolderResId = R.drawable.ic_content_x_small,
        ranking = "8º",
        showProFlag = true,
        varianceIconResId = null
    )
) {
    // mergeDescendants makes accessibility services treat the whole row as one node, so the badge
    // description and all the texts are announced together. The padding comes after the
    // background, so the 20dp inset stays inside the colored area.
    Row(
        modifier = modifier
            .background(
                color = MaterialTheme.colors.background,
                shape = RectangleShape
            )
            .padding(
                all = 20.dp
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The fixed 38dp size keeps the row the same height whether the placeholder or the loaded
        // image is showing.
        ElravexImageFromUrl(
            url = model.crestUrl,
            contentDescription = null,
            modifier = Modifier.size(38.dp),
            placeholderResId = model.crestPlaceHolderResId
        )
        // weight(1f) gives this column all the width left after the crest and the ranking column
        // are measured. Long names therefore ellipsize instead of pushing the ranking off the row.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    horizontal = 8.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = model.teamName,
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyles.PrimaryStyle
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    space = 4.dp
                ),
                verticalAlignment = Alignment.Top
            ) {
                // When showProFlag is false, the badge and its 4dp gap are both left out, so the
                // player name starts at the column's left edge.
                if (model.showProFlag) {
                    ElravexImage(
                        resourceId = R.drawable.ic_pro,
                        contentDescription = "Cartoleiro pro"
                    )
                }
                Text(
                    text = model.playerName,
                    modifier = Modifier,
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = TextStyles.TitleStyle
                )
            }
        }

        // This column has no weight, so it takes its content width and stays at the row's end.
        Column(
            horizontalAlignment = Alignment.End
        ) {
            Text(
                text = "Ranking",
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp,
                style = TextStyles.PrimaryStyle
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(
                    space = 4.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null resId skips the icon and its 4dp gap, so the rank text stands alone.
                model.varianceIconResId?.let { resId ->
                    ElravexImage(resourceId = resId, contentDescription = null)
                }
                // The rank is shown exactly as supplied, for example "8º", because no formatting
                // happens here.
                Text(
                    text = model.ranking,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    style = TextStyles.LabelSmall
                )
            }
        }
    }
}
