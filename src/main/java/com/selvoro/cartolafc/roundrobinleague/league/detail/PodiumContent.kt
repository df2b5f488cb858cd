/*
 * Lays out the podium's champion as one column, all of it taken from model.champion. The column
 * holds a fixed heading, then the team crest with the player photo over its lower right corner,
 * then the team name, then the player name with an optional pro badge, then a fixed closing
 * message. The second and third places in the model are not drawn here.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles
import roundrobin.podium.RoundRobinLeaguePodiumViewModel

/** Champion section of the league podium: crest, photo, team and player names. */
class PodiumContent(
    private val model: RoundRobinLeaguePodiumViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Every child below reads its values from this one champion.
        val champion = model.champion
        // The Column sets no horizontalAlignment, so each child centers itself with its own align
        // modifier; Top arrangement keeps the content at the top when there is extra height.
        Column(
            modifier = Modifier.padding(
                horizontal = 48.dp,
                vertical = 34.dp
            ),
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = "CAMPE\u00c3O DA LIGA",
                color = MaterialTheme.colors.f(),
                style = TextStyles.PrimaryStyle,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The Box stacks its children in order, so the photo is drawn after the crest and lies
            // on top of it instead of beside it.
            Box(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // At 52 by 62 dp the crest is the largest child, so it sets the Box's size, and
                // the photo is placed inside that area.
                ElravexImage(
                    imageUrl = champion.crestUrl,
                    contentDescription = null,
                    placeHolderResId = champion.crestPlaceholderResId,
                    modifier = Modifier
                        .size(52.dp, 62.dp)
                        .align(Alignment.Center)

                )
                // A 22 dp square aligned BottomEnd, so its lower right corner meets the crest's
                // lower right corner.
                ElravexImage(
                    imageUrl = champion.photoUrl,
                    contentDescription = null,
                    placeHolderResId = champion.photoPlaceholderResId,
                    modifier = Modifier
                        .size(22.dp)
                        .align(Alignment.BottomEnd)

                )
            }
            // Long team names are cut to one line with an ellipsis instead of wrapping.
            Text(
                text = champion.teamName,
                color = MaterialTheme.colors.f(),
                style = TextStyles.PrimaryStyle,
                textAlign = TextAlign.Center,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier
                    .padding(top = 6.dp)
                    .align(Alignment.CenterHorizontally)
            )
            // The Row is centered in the Column, and its children center themselves vertically.
            Row(
                modifier = Modifier
                    .padding(top = 2.dp)
                    .align(Alignment.CenterHorizontally)
            ) {
                // Without a pro player the badge is not composed, and the name alone is centered.
                if (champion.isPro) {
                    // Unlike the two images above, this 22 by 11 dp badge has a content
                    // description, with a 4 dp gap before the name.
                    ElravexImage(
                        imageResId = R.drawable.icon_pro,
                        contentDescription = "Cartoleiro \u00e9 pro",
                        modifier = Modifier
                            .padding(end = 4.dp)
                            .size(22.dp, 11.dp)
                            .align(Alignment.CenterVertically)
                    )
                }
                // The player name also stops at one line, but in TitleStyle instead of the team
                // name's PrimaryStyle.
                Text(
                    text = champion.playerName,
                    color = MaterialTheme.colors.e(),
                    style = TextStyles.TitleStyle,
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.align(Alignment.CenterVertically)
                )
            }
            // The closing message has no line limit, so it wraps within the width left by the 48
            // dp side padding.
            Text(
                text = "O grande vencedor provou que \u00e9 fera no jogo e est\u00e1 tirando onda com a galera!",
                color = MaterialTheme.colors.f(),
                style = TextStyles.TitleStyle,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.CenterHorizontally)
            )
        }
    }
}
