/*
 * Renders Compose list rows for league invites and join requests, plus a full-size loading
 * spinner. Each row shows an image, a title, a sentence naming a team and a league, and a pair of
 * decline and accept buttons. InviteItem and RequestItem share the same layout and differ only in
 * their item type, their sentence text and where the click modifier sits. Both hand the whole item
 * back through their callbacks, so the caller decides what a tap, accept or reject does. The
 * button composables take the caller's modifier, which in the rows carries the Row weight.
 */
package com.selvoro.cartolafc.invite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles
import app.invite.model.Invite
import app.invite.model.RequestInvite

/**
 * Tapping the row calls onClickItem, and the two buttons call onClickReject and onClickAccept,
 * each with the same invite. Because every callback receives the invite as an argument, a list can
 * pass one lambda for all of its rows.
 */
@Composable
internal fun InviteItem(
    invite: Invite,
    onClickAccept: (Invite) -> Unit,
    onClickReject: (Invite) -> Unit,
    onClickItem: (Invite) -> Unit,
) {
    // Here clickable comes after padding, so the tappable area and its ripple cover only the
    // content inside the 12 dp inset, not the padded border. RequestItem orders these two
    // modifiers the other way.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
            .padding(horizontal = 12.dp, vertical = 12.dp)
            .clickable { onClickItem(invite) }
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A non-null imageUrl loads the remote image, with iconResId as its placeholder. Only
            // when imageUrl is null is the bundled defaultImageRes drawn instead. Either way the
            // image is 30 by 30 dp.
            if (invite.imageUrl != null) {
                ElravexImageFromUrl(
                    url = invite.imageUrl,
                    contentDescription = invite.description,
                    modifier = Modifier.size(30.dp, 30.dp),
                    placeholderResId = invite.iconResId
                )
            } else {
                ElravexImage(
                    resourceId = invite.defaultImageRes,
                    contentDescription = invite.description,
                    modifier = Modifier.size(30.dp, 30.dp),
                )
            }
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = invite.title,
                style = TextStyles.CaptionSmall,
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp
            )
        }
        // The sentence is the team name, then a fixed Portuguese connector, then the league name,
        // with both names in the emphasis font weight. It is cut to two lines with an ellipsis, so
        // long names truncate the end of the sentence.
        Text(
            modifier = Modifier.padding(top = 4.dp),
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = TextStyles.Emphasis.fontWeight)) {
                    append(invite.teamName)
                }
                append(" te convidou para a liga ")
                withStyle(SpanStyle(fontWeight = TextStyles.Emphasis.fontWeight)) {
                    append(invite.competitionName)
                }
            },
            style = TextStyles.CaptionSmall,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Both buttons get weight 1f, so each takes half the row width, with decline placed first.
        Row(modifier = Modifier.padding(top = 10.dp)) {
            DeclineImageButton(
                Modifier.weight(1f)
            ) { onClickReject(invite) }
            AcceptImageButton(
                Modifier.weight(1f)
            ) { onClickAccept(invite) }
        }
    }
}

@Composable
internal fun RequestItem(
    request: RequestInvite,
    onClickAccept: (RequestInvite) -> Unit,
    onClickReject: (RequestInvite) -> Unit,
    onClickItem: (RequestInvite) -> Unit,
) {
    // Here clickable precedes padding, so the whole surface, including the 12 dp inset, responds
    // to taps.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.surface, shape = RectangleShape)
            .clickable { onClickItem(request) }
            .padding(horizontal = 12.dp, vertical = 12.dp)
    ) {
        Row(
            modifier = Modifier.padding(vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Same fallback as in InviteItem, keyed on imageUrl.
            if (request.imageUrl != null) {
                ElravexImageFromUrl(
                    url = request.imageUrl,
                    contentDescription = request.description,
                    modifier = Modifier.size(30.dp, 30.dp),
                    placeholderResId = request.iconResId
                )
            } else {
                ElravexImage(
                    resourceId = request.defaultImageRes,
                    contentDescription = request.description,
                    modifier = Modifier.size(30.dp, 30.dp),
                )
            }
            Text(
                modifier = Modifier.padding(start = 8.dp),
                text = request.title,
                style = TextStyles.CaptionSmall,
                color = MaterialTheme.colors.onSurface,
                fontSize = 12.sp
            )
        }
        // This has the same structure as the invite sentence but uses the request connector, so
        // the team named is the one asking to join.
        Text(
            modifier = Modifier
                .padding(top = 4.dp),
            text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = TextStyles.Emphasis.fontWeight)) {
                    append(request.teamName)
                }
                append(" pediu para participar da liga ")
                withStyle(SpanStyle(fontWeight = TextStyles.Emphasis.fontWeight)) {
                    append(request.competitionName)
                }
            },
            style = TextStyles.CaptionSmall,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )
        // Reject and accept pass along the same request object that onClickItem receives.
        Row(modifier = Modifier.padding(top = 10.dp)) {
            DeclineImageButton(
                Modifier.weight(1f)
            ) { onClickReject(request) }
            AcceptImageButton(
                Modifier.weight(1f)
            ) { onClickAccept(request) }
        }
    }
}

/**
 * The caller's modifier goes first, so a weight set by the parent Row is kept. The 4 dp end
 * padding here, together with AcceptImageButton's 4 dp start padding, leaves an 8 dp gap between
 * the two halves.
 */
@Composable
fun DeclineImageButton(modifier: Modifier, onClickDecline: () -> Unit) {
    ElravexButton(
        text = "RECUSAR",
        onClick = onClickDecline,
        modifier = modifier.fillMaxWidth().padding(end = 4.dp),
        colors = ButtonColorEnum.RED,
    )
}

/**
 * This mirrors DeclineImageButton with green colors, and its start padding supplies the other half
 * of the gap between the buttons.
 */
@Composable
fun AcceptImageButton(modifier: Modifier, onClickAccept: () -> Unit) {
    ElravexButton(
        text = "ACEITAR",
        onClick = onClickAccept,
        modifier = modifier.fillMaxWidth().padding(start = 4.dp),
        colors = ButtonColorEnum.GREEN
    )
}

/**
 * It fills all available width and height and centres a spinner, so it covers whatever space its
 * parent gives it.
 */
@Composable
fun Loading() {
    Box(
        modifier = Modifier.fillMaxWidth().fillMaxHeight()
    ) {
        CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
    }
}
