/*
 * Lays out a DashboardTeamCard as one Compose column. It holds a tappable team row, the round
 * label, two rows of label and value pairs, the optional attention text, the status description
 * with one row per problematic athlete, and a full-width action button. Every value, colour and
 * resource id arrives ready on teamCard, so the layout only chooses what to draw. teamCardView is
 * nullable: when it is null, the row and the button still render but their taps do nothing.
 */
package com.selvoro.cartolafc.dashboard.teamcard.view

import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.selvoro.cartolafc.dashboard.R
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The dashboard's team card: the team (crest, name, level, PRO flag, the player's photo) and the round, the card's values
 * under their labels, the team's status with its problematic athletes, and the action button. A tap on the team hands
 * its id to [teamCardView]'s showTeam; the button hands its [ButtonAction] on as the view-based card did (lineup,
 * a lineup not confirmed, matches).
 */
@Composable
fun TeamCardLayout(
    modifier: Modifier,
    teamCard: DashboardTeamCard,
    teamCardView: TeamCardView?
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.surface, RoundedCornerShape(8.dp))
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The whole row is clickable, so a tap on the crest, the name, the PRO flag or the photo
        // opens the team alike.
        Row(
            modifier = Modifier.fillMaxWidth().clickable { teamCardView?.showTeam(teamCard.teamId) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImageFromUrl(teamCard.crestUrl, null, Modifier.size(48.dp), placeholderResId = R.drawable.ic_no_shield)
            // weight(1f) gives the name column all the width left after the 48dp crest, the PRO
            // flag and the 40dp photo, which keeps those at the row's ends.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 8.dp)) {
                Text(text = teamCard.teamName, style = TextStyles.HeadlineLarge, fontSize = 16.sp)
                // The level line, icon included, appears only when levelLabel is non-null; a
                // rankingIconResId without a levelLabel draws nothing.
                teamCard.levelLabel?.let { level ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // android.graphics.Color.parseColor throws IllegalArgumentException on a
                        // string it cannot parse, so a laurelsColor longer than one character must
                        // be a valid colour; a null colour leaves the drawable untinted.
                        teamCard.rankingIconResId?.let {
                            // The ranking's art may be any drawable (a shape too), which painterResource can't draw. The
                            // laurels take the ranking's colour ("#RRGGBB"; a ranking with none gives "#"), as the
                            // view-based card tinted them.
                            Image(
                                painter = rememberDrawablePainter(AppCompatResources.getDrawable(LocalContext.current, it)),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                colorFilter = teamCard.laurelsColor?.takeIf { color -> color.length > 1 }?.let { color ->
                                    ColorFilter.tint(Color(android.graphics.Color.parseColor(color)))
                                }
                            )
                        }
                        Text(
                            text = level,
                            modifier = Modifier.semantics {
                                // For a ranking name X a screen reader hears "Nível X"; with no
                                // rankingNameAccessibility, the level text is read as shown.
                                teamCard.rankingNameAccessibility?.let { contentDescription = "Nível $it" }
                            },
                            style = TextStyles.LabelStyle,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            if (teamCard.showProFlag) {
                Text(text = "PRO", modifier = Modifier.padding(end = 8.dp), color = Colors.Orange, style = TextStyles.PrimaryStyle)
            }
            ElravexImageFromUrl(
                teamCard.playerPhotoUrl,
                null,
                Modifier.size(40.dp),
                circleTransform = true,
                placeholderResId = R.drawable.img_player_silhouette
            )
        }
        Text(text = teamCard.roundLabel, style = TextStyles.LabelSmall, fontSize = 12.sp)
        Row(modifier = Modifier.fillMaxWidth()) {
            // Each value has weight(1f), splitting the row into equal halves; the first and third
            // use the theme's onSurface colour, while the second and fourth take colour resources
            // from the card.
            TeamCardValue(teamCard.firstLabel, teamCard.firstValueText, MaterialTheme.colors.onSurface, Modifier.weight(1f))
            TeamCardValue(teamCard.secondLabel, teamCard.secondValueText, colorResource(teamCard.secondValueColorResId), Modifier.weight(1f))
        }
        // When fourthValueText is null, the third value is the row's only weighted child and takes
        // the full width, and fourthLabel is not drawn.
        Row(modifier = Modifier.fillMaxWidth()) {
            TeamCardValue(teamCard.thirdLabel, teamCard.thirdValueText, MaterialTheme.colors.onSurface, Modifier.weight(1f))
            // Only the closed market's scored team has a valuation.
            teamCard.fourthValueText?.let {
                TeamCardValue(teamCard.fourthLabel, it, colorResource(teamCard.fourthValueColorResId), Modifier.weight(1f))
            }
        }
        teamCard.attentionText?.let {
            Text(text = it, color = Colors.Orange, style = TextStyles.PrimaryStyle, fontSize = 12.sp)
        }
        Text(text = teamCard.teamStatusDescription, style = TextStyles.BodyLarge, fontSize = 14.sp)
        // A null or empty problematicAthletes draws no athlete rows.
        teamCard.problematicAthletes?.forEach { ProblematicAthleteRow(it) }
        // LINEUP, NOT_CONFIRMED_LINEUP and MATCHES call showEmpty, showLoading and showError on
        // teamCardView.
        ElravexButton(
            text = teamCard.actionButtonText,
            onClick = {
                when (teamCard.buttonAction) {
                    ButtonAction.LINEUP -> teamCardView?.showEmpty()
                    ButtonAction.NOT_CONFIRMED_LINEUP -> teamCardView?.showLoading()
                    ButtonAction.MATCHES -> teamCardView?.showError()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            colors = teamCard.actionButtonBackgroundColor
        )
    }
}

/**
 * Label sits above value; the caller passes a weighted modifier so that the pairs share their row.
 */
@Composable
private fun TeamCardValue(label: String, value: String, color: Color, modifier: Modifier) {
    Column(modifier = modifier) {
        Text(text = label, style = TextStyles.LabelStyle, fontSize = 10.sp)
        Text(text = value, color = color, style = TextStyles.ScoreSmall, fontSize = 16.sp)
    }
}

// An athlete who may not play: the photo ringed in the status's colour, the captain's mark, the name and the status.
@Composable
private fun ProblematicAthleteRow(athlete: ProblematicAthlete) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        ElravexImageFromUrl(
            athlete.photo,
            null,
            Modifier.size(32.dp).border(2.dp, athlete.borderColor, CircleShape),
            circleTransform = true,
            placeholderResId = athlete.photoPlaceholder
        )
        if (athlete.showCaptainFlag) {
            // Only the captain icon carries a description; the photo and the status icon pass
            // null, since the name and statusName are read as text.
            ElravexImage(R.drawable.ic_captain, "Capitão", Modifier.padding(start = 4.dp).size(16.dp))
        }
        // The name's weight(1f) pushes the status icon and statusName to the row's end, whatever
        // the name's length.
        Text(text = athlete.name, modifier = Modifier.weight(1f).padding(horizontal = 8.dp), style = TextStyles.PrimaryStyle, fontSize = 12.sp)
        ElravexImage(athlete.statusResId, null, Modifier.size(16.dp))
        Text(text = athlete.statusName, modifier = Modifier.padding(start = 4.dp), style = TextStyles.LabelStyle, fontSize = 12.sp)
    }
}
