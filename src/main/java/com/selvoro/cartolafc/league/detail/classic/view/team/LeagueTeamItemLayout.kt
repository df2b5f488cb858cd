/*
 * Renders one team entry of a classic league list as a Compose layout, with every value read from
 * a LeagueTeamItemViewModel. A collapsible top section shows the crest with the user avatar over
 * it, the team and user names, and an optional lineup status widget. Below a divider, a stats row
 * shows up to four weighted columns: scored players, round score, total score and ranking.
 * Nullable view model fields decide which of these pieces appear at all. Tapping the entry reports
 * the team id through onClick, while the lineup widgets report their readiness through
 * onClickLineupStatus.
 */
package com.selvoro.cartolafc.league.detail.classic.view.team

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.LabelStyle
import com.selvoro.cartolafc.ui.theme.SubtitleStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * onClick may be null, and onClickLineupStatus defaults to a no-op, so callers can show the entry
 * without handling either tap.
 */
@Composable
fun LeagueTeamItemLayout(
    teamViewModel: LeagueTeamItemViewModel,
    topEnabled: Boolean = true,
    onClick: ((teamId: Int) -> Unit)? = null,
    onClickLineupStatus: (Boolean) -> Unit = {}

) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 4.dp)
            .background(MaterialTheme.colors.surface)
            .clickable {
                // With a null onClick the clickable modifier is still attached, so the entry still
                // shows press feedback but reports nothing.
                onClick?.invoke(teamViewModel.id)
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // When topEnabled becomes false, only the header animates out with AnimatedVisibility's
        // default transitions. The divider and the stats row stay visible.
        AnimatedVisibility(visible = topEnabled) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The ConstraintLayout sizes itself to its children. The 60dp crest is pinned to
                // the top and centred between the parent's start and end, and the avatar is then
                // placed relative to the crest.
                ConstraintLayout {
                    val (crest, avatar) = createRefs()

                    ElravexImageFromUrl(
                        url = teamViewModel.crestUrl,
                        contentDescription = "Escudo do time",
                        modifier = Modifier
                            .width(60.dp)
                            .height(60.dp)
                            .constrainAs(crest) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                            },
                        placeholderResId = teamViewModel.crestPlaceHolderResId,
                    )

                    // The avatar overlaps the crest, centered horizontally on it
                    ElravexImageFromUrl(
                        url = teamViewModel.userAvatar,
                        contentDescription = "Avatar do usuário",
                        modifier = Modifier
                            .width(30.dp)
                            .height(30.dp)
                            .padding(1.dp)
                            .border(2.dp, Colors.Overlay, CircleShape)
                            .constrainAs(avatar) {
                                // Linking both top edges puts the 30dp avatar on the upper part of
                                // the 60dp crest. Because padding comes before border in the
                                // chain, the 2dp circular border is drawn inside the 1dp inset.
                                top.linkTo(crest.top)
                                linkTo(crest.start, crest.end)
                            },
                        circleTransform = true,
                        placeholderResId = teamViewModel.userAvatarPlaceHolderResId
                    )

                }

                // This weight shares the row's leftover width with the lineup widget, which also
                // has weight 1f. When a lineup status is shown, the names column and the widget
                // each get half of the width left after the crest. Without it, the names take all
                // of that width and ellipsize only past that point.
                Column(modifier = Modifier.weight(1f).padding(start = 16.dp, end = 8.dp)) {
                    Text(
                        text = teamViewModel.teamName,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = TitleStyle
                    )
                    Row(modifier = Modifier.padding(top = 5.dp)) {
                        // The pro badge sits before the user name and shifts it right by the badge
                        // width plus 5dp.
                        if (teamViewModel.showPro) {
                            ElravexImage(
                                R.drawable.ic_pro_badge,
                                "Usuário pró",
                                Modifier.padding(end = 5.dp)
                            )
                        }
                        Text(
                            text = teamViewModel.userName,
                            color = MaterialTheme.colors.onSecondary,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = SubtitleStyle
                        )
                    }
                }

                // A null isLineupReady hides the status widget completely. The callback receives
                // the same boolean that chose the widget, so the caller knows which state was
                // tapped.
                teamViewModel.isLineupReady?.let { isReady ->
                    val modifier = Modifier.weight(1f)
                    if (isReady) {
                        LineupReadyLayout(
                            modifier = modifier,
                            onClick = { onClickLineupStatus(isReady) }
                        )
                    } else {
                        LineupNotReadyLayout(
                            modifier = modifier,
                            onClick = { onClickLineupStatus(isReady) }
                        )
                    }
                }

            }
        }

        // The divider uses the background colour, so it reads as a thin gap between the header and
        // the stats row, both drawn on the surface colour.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.background
        )

        // Every child column is weighted, so the columns take up the whole width, and the weights
        // rather than SpaceAround decide the spacing. With all four columns present, the
        // 1.5:1.5:1.5:1 ratio gives the ranking column 1/5.5, about 18% of the width.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 6.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When scoredPlayers is null, the column is skipped and the remaining weighted columns
            // widen to fill the space. For example, if both optional columns are missing, total
            // and ranking split 1.5:1, which is 60% and 40%.
            teamViewModel.scoredPlayers?.let { scoredPlayers ->
                Column(
                    modifier = Modifier.weight(1.5f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = "JOG. PONT.",
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 10.sp,
                        style = SubtitleStyle
                    )
                    Text(
                        text = scoredPlayers,
                        color = MaterialTheme.colors.onSurface,
                        fontSize = 14.sp,
                        style = LabelStyle
                    )
                }
            }

            // The view model supplies this column's label, text and colour resource id, so the
            // model rather than this layout decides the round score's colour.
            teamViewModel.scoreRound?.let { secondaryScore ->
                Column(
                    modifier = Modifier.weight(1.5f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = secondaryScore.label,
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 10.sp,
                        style = SubtitleStyle
                    )
                    Text(
                        text = secondaryScore.score,
                        color = colorResource(id = secondaryScore.colorResId),
                        fontSize = 14.sp,
                        style = LabelStyle
                    )
                }
            }

            // The total score column is always rendered and reads scoreTotal without a null check,
            // unlike the two optional columns before it.
            Column(
                modifier = Modifier.weight(1.5f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val score = teamViewModel.scoreTotal
                Text(
                    text = score.label,
                    color = MaterialTheme.colors.onSecondary,
                    fontSize = 10.sp,
                    style = SubtitleStyle
                )
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // For pro users an icon is placed 2dp before the total score.
                    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
                    if (teamViewModel.showPro) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_elravex_pro_model_status_off_cut),
                            contentDescription = "Letra C cortada",
                            tint = Color.Unspecified
                        )
                    }
                    Text(
                        text = score.score,
                        color = colorResource(id = score.colorResId),
                        fontSize = 14.sp,
                        style = LabelStyle
                    )
                }
            }

            // Ranking has weight 1f, so it is narrower than the score columns. position is shown
            // as given, already formatted as text.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "RANKING",
                    color = MaterialTheme.colors.onSecondary,
                    fontSize = 10.sp,
                    style = SubtitleStyle
                )
                Text(
                    text = teamViewModel.position,
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 14.sp,
                    style = LabelStyle
                )
            }
        }
    }
}

/**
 * The preview wraps nothing in the theme, so it renders an empty frame rather than a sample entry.
 */
@Preview
@Composable
fun DefaultPreview() {
    ElravexTheme {
    }
}
