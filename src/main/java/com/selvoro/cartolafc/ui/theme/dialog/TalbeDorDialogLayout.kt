/*
 * Shows a modal dialog about one athlete's round result. It has a header with the athlete's photo,
 * club crest, position and club next to a title and a logo, then a sentence with the round and
 * score, a message card, two action buttons and a close icon. All shown data comes from one
 * TalbeDorViewModel. Every user action goes out through callback lambdas, so the layout keeps no
 * state of its own. The model's hasAceInLineUp flag controls three things together: the banner
 * image, the top padding of the score sentence, and which card is drawn.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.CardBackgroundColor
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.HighlightColor
import com.selvoro.cartolafc.ui.theme.bodyTextStyle
import com.selvoro.cartolafc.ui.theme.boldTextStyle
import com.selvoro.cartolafc.ui.theme.captionTextStyle
import com.selvoro.cartolafc.ui.theme.titleTextStyle

/**
 * Stateless: the caller decides when the dialog is shown by keeping it in composition, and reacts
 * to the callbacks. The default model expression is evaluated again on each call that omits model,
 * so callers in the app should always pass their own model.
 */
@Composable
fun TalbeDorDialogLayout(
    model: TalbeDorViewModel = TalbeDorViewModel(
        athleteImageUrl = "https://images.example/player_photo.png",
        athleteName = "Cano",
        athleteScore = "99.99",
        positionName = "MEI",
        clubName = "Athlético PR",
        clubCrestUrl = "",
        round = 38,
        quantity = "2.399.999",
        hasAceInLineUp = true,
    ),
    onDismissRequest: () -> Unit = {},
    onClickClose: () -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {},
    onImpression: () -> Unit = {},
) {
    // The Unit key makes the effect run once when the dialog enters composition, not on every
    // recomposition. The onImpression lambda captured at that first run is the one invoked.
    // Removing the dialog and composing it again counts a new impression.
    LaunchedEffect(Unit) { onImpression() }

    // With both dismiss flags false, back presses and taps outside do not call onDismissRequest.
    // The close icon's onClickClose is the exit offered here, and the caller must remove the
    // dialog from composition for it to disappear.
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false)
    ) {
        Surface(shape = MaterialTheme.shapes.medium) {
            // The Box lets the close button, declared after the Column, draw on top of the content
            // in the top-right corner.
            Box {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        // With hasAceInLineUp false there is no banner, and the header shrinks to the
                        // row's own height. The body text below makes up for this with a 24dp top
                        // padding instead of 0dp.
                        if (model.hasAceInLineUp) {
                            ElravexImage(
                                R.drawable.il_talbedor_banner,
                                null,
                                Modifier.height(152.dp).fillMaxWidth(),
                                ContentScale.Crop
                            )
                        }
                        // The row sits in the same Box as the 152dp banner, so it overlaps the
                        // banner's top, 16dp from the edge, and is centered horizontally.
                        Row(
                            modifier = Modifier.padding(top = 16.dp).align(Alignment.TopCenter),
                            horizontalArrangement = Arrangement.spacedBy(20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Each column is read by accessibility services as a single node
                            Column(
                                modifier = Modifier.semantics(mergeDescendants = true) {},
                                verticalArrangement = Arrangement.spacedBy(4.dp),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Box {
                                    // Modifier order matters here. The 2dp ring is drawn at the
                                    // full 95dp size. The 4dp padding then shrinks the drawing
                                    // area before clip, so the photo is cropped to an 87dp circle
                                    // (95 − 2 × 4) inside the ring.
                                    ElravexImageFromUrl(
                                        model.athleteImageUrl,
                                        model.athleteName,
                                        Modifier
                                            .size(95.dp)
                                            .border(2.dp, MaterialTheme.colors.error, CircleShape)
                                            .background(MaterialTheme.colors.onBackground)
                                            .padding(4.dp)
                                            .clip(CircleShape),
                                        placeholderResId = R.drawable.ic_avatar_placeholder,
                                        contentScale = ContentScale.Crop
                                    )
                                    // Declared after the photo and aligned BottomEnd, so this 36dp
                                    // crest overlaps the photo's lower-right corner. Its null
                                    // description keeps it out of the merged accessibility text.
                                    ElravexImageFromUrl(
                                        model.clubCrestUrl,
                                        null,
                                        Modifier.size(36.dp).align(Alignment.BottomEnd),
                                        placeholderResId = model.clubCrestPlaceholder
                                    )
                                }
                                // Only the position is bold, followed by one space and the club
                                // name. For example, "MEI" and a club name give a bold "MEI" and
                                // then the plain name.
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(SpanStyle(fontWeight = boldTextStyle.fontWeight)) {
                                            append(model.positionName)
                                        }
                                        append(" " + model.clubName)
                                    },
                                    color = MaterialTheme.colors.background,
                                    fontSize = 12.sp,
                                    style = bodyTextStyle
                                )
                            }
                            // The title and the logo below it are read as one accessibility node.
                            // The logo's content description is what contributes the spoken
                            // sponsor name.
                            Column(
                                modifier = Modifier.semantics(mergeDescendants = true) {},
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "CRAQUE",
                                    color = MaterialTheme.colors.surface,
                                    fontSize = 20.sp,
                                    style = titleTextStyle
                                )
                                // The logo is given a fixed 112×24dp box whatever its drawable's
                                // own size.
                                ElravexImage(
                                    R.drawable.ic_talbedor_sponsor_logo,
                                    "BETANO",
                                    Modifier.width(112.dp).height(24.dp)
                                )
                            }
                        }
                    }

                    // The sentence is built from plain runs and three bold runs; the last also
                    // gets HighlightColor. round is an Int turned into text, so round = 38 gives
                    // "Rodada 38". athleteScore is already a string and is shown exactly as given,
                    // for example "99.99 pontos!".
                    Text(
                        text = buildAnnotatedString {
                            withStyle(SpanStyle(fontWeight = boldTextStyle.fontWeight)) {
                                append(model.athleteName)
                            }
                            append(" foi o Craque Betano da ")
                            withStyle(SpanStyle(fontWeight = boldTextStyle.fontWeight)) {
                                append("Rodada ${model.round}")
                            }
                            append(" com ")
                            withStyle(SpanStyle(color = HighlightColor, fontWeight = boldTextStyle.fontWeight)) {
                                append("${model.athleteScore} pontos!")
                            }
                        },
                        modifier = Modifier.padding(
                            start = 24.dp,
                            top = if (model.hasAceInLineUp) 0.dp else 24.dp,
                            end = 24.dp
                        ),
                        color = MaterialTheme.colors.surface,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        style = bodyTextStyle
                    )

                    // hasAceInLineUp also picks the card. When true, the card has an error-colored
                    // border and text. When false, it has a primary background and a different
                    // message. totalCartoletas is inserted as an already formatted string, e.g.
                    // "2.399.999".
                    if (model.hasAceInLineUp) {
                        // Zero elevation leaves the card flat, so the 1dp error-colored border is
                        // what sets it apart from the surface.
                        Card(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            backgroundColor = CardBackgroundColor,
                            border = BorderStroke(1.dp, MaterialTheme.colors.error),
                            elevation = 0.dp
                        ) {
                            // quantity is placed into the sentence unchanged. Any digit grouping
                            // must already be in the string the model supplies.
                            Text(
                                text = "Você e mais ${model.quantity} cartoleiros(as) escalaram o atleta!",
                                modifier = Modifier.padding(10.dp),
                                color = MaterialTheme.colors.error,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                                style = captionTextStyle
                            )
                        }
                    } else {
                        // Same padding and zero elevation as the other card, but with no border.
                        // The primary background alone marks this variant.
                        Card(
                            modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            backgroundColor = MaterialTheme.colors.primary,
                            elevation = 0.dp
                        ) {
                            // Starts with the "not this time" phrase before the same count, and
                            // uses the surface color so the text shows on the primary background.
                            Text(
                                text = "Você não acertou dessa vez! ${model.quantity} cartoleiros(as) escalaram o atleta!",
                                modifier = Modifier.padding(10.dp),
                                color = MaterialTheme.colors.surface,
                                fontSize = 12.sp,
                                textAlign = TextAlign.Center,
                                lineHeight = 16.sp,
                                style = captionTextStyle
                            )
                        }
                    }

                    // fillMaxWidth comes before padding, so the 16dp side insets are taken from
                    // the full dialog width. The 4dp bottom padding plus the next button's 4dp top
                    // padding gives an 8dp gap between them.
                    ElravexButton(
                        text = "VER VÍDEO DA MITADA",
                        onClick = onClickFirstButton,
                        modifier = Modifier.fillMaxWidth().padding(16.dp, 16.dp, 16.dp, 4.dp),
                        colors = ButtonColorEnum.ORANGE
                    )

                    // The 24dp bottom padding is the space under the last element of the dialog.
                    // Like the first button, it only forwards the click and does not close the
                    // dialog.
                    ElravexButton(
                        text = "ACESSAR BETANO",
                        onClick = onClickSecondButton,
                        modifier = Modifier.fillMaxWidth().padding(16.dp, 4.dp, 16.dp, 24.dp),
                        colors = ButtonColorEnum.WHITE
                    )
                }

                // Placed in the outer Box, not in the Column, so it takes no vertical space and
                // overlays the header or banner.
                IconButton(
                    onClick = onClickClose,
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
            }
        }
    }
}

/**
 * Renders in the IDE preview only. The dialog runs with its default no-op callbacks, so clicks do
 * nothing here.
 */
@Preview(showBackground = true)
@Composable
fun TalbeDorDialogPreview() {
    // ElravexTheme supplies the MaterialTheme colors and shapes that the dialog reads for its
    // borders, text and card backgrounds.
    ElravexTheme {
        // hasAceInLineUp is true, so the preview shows the banner, zero top padding on the
        // sentence and the bordered card. Set it to false to preview the other branch.
        val model = TalbeDorViewModel(
            athleteImageUrl = "https://images.example/player_preview.png",
            athleteName = "Cano",
            athleteScore = "99.99",
            positionName = "MEI",
            clubName = "Athlético PR",
            clubCrestUrl = "",
            round = 38,
            quantity = "2.399.999",
            hasAceInLineUp = true,
        )

        TalbeDorDialogLayout(model = model)
    }
}
