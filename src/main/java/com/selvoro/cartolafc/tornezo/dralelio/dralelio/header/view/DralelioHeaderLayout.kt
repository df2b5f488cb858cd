/*
 * Lays out a header card in Compose: a colored band is drawn behind a full-width card that holds a
 * title, a collapsible description, optional position, championship and creator rows, and one
 * action button. The button's click is routed by the action's subtype to one of two
 * caller-supplied callbacks. ExpandableText keeps its own remembered state. A layout pass that
 * finds overflow past the collapsed line limit makes the text tappable and records where the last
 * visible line ends. Later recompositions use that offset to trim the text and append a bold
 * toggle label. The preview renders the layout with its default sample state inside AppTheme.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio.header.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.ralratro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ActionButton
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Every parameter has a default, with sample text for the header and no-op callbacks, so the
 * layout can be rendered with no arguments, as the preview does.
 */
@Composable
fun DralelioHeaderLayout(
    modifier: Modifier = Modifier,
    header: DralelioHeaderState =
        DralelioHeaderState(
            id = 0,
            title = "Lorem ipsum dolor sit amet, consectetuer".uppercase(),
            description = "Lorem ipsum dolor sit amet, consectetuer " +
                "adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. " +
                "Cum sociis natoque penatibus et magnis dis parturient montes, " +
                "nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, " +
                "pretium quis, sem. Nulla consequat mas",
            championship = "Campeonato Brasileiro - Série A",
            position = 4,
            creator = "Cartoleiro FC",
            action = DralelioHeaderAction.Participate(10, true)
        ),
    onClickInviteFriends: (String, Int) -> Unit = { _, _ -> },
    onClickParticipate: (Int) -> Unit = { _ -> }
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            // Colored band painted behind the top part of the card
            .drawBehind {
                // The band's height is 160 in pixels, not dp, and it spans the full Box width.
                // Because the card is inset by 16dp at the start, top and end, the band shows
                // around the card's upper edge.
                drawRect(
                    color = Color(0xFF40184E),
                    size = Size(size.width, 160f)
                )
            }
    ) {
        // The card has no bottom padding, so its bottom edge sits flush with the Box's bottom.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            shape = RectangleShape
        ) {
            Column {
                // The title is capped at two lines and ends in an ellipsis when it is longer.
                Text(
                    text = header.title,
                    style = ElravexTypography.titleStyle,
                    fontSize = 32.sp,
                    fontStyle = FontStyle.Italic,
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colors.f(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                ExpandableText(
                    text = header.description,
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                    collapsedMaxLine = 4,
                    showMoreText = "mais",
                    showLessText = "menos"
                )

                // The row is drawn only when position is non-null; for example, 4 renders as
                // "Minha classificação: 4º lugar".
                header.position?.let { position ->
                    PillLayout(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        iconRes = R.drawable.ic_trophy_outline,
                        text = "Minha classificação: ${position}º lugar"
                    )
                }

                // The label is bold with the highlight weight and the value keeps the body weight.
                // The row is limited to one line and is skipped entirely when championship is
                // null.
                header.championship?.let { championship ->
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    fontWeight = ElravexTypography.fonts.highlight.weight
                                )
                            ) {
                                append("Campeonato: ")
                            }
                            append(championship)
                        },
                        style = ElravexTypography.bodyStyle,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp),
                        color = MaterialTheme.colors.f(),
                        maxLines = 1
                    )
                }

                // The creator row follows the same pattern with only 8dp of top padding, so it
                // sits closer to the row above.
                header.creator?.let { creator ->
                    Text(
                        text = buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    fontWeight = ElravexTypography.fonts.highlight.weight
                                )
                            ) {
                                append("Criador: ")
                            }
                            append(creator)
                        },
                        style = ElravexTypography.bodyStyle,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp),
                        color = MaterialTheme.colors.f(),
                        maxLines = 1
                    )
                }

                // The text, enabled flag and color come from this value, while onClick reads
                // header.action again when the tap happens. Participate passes its tornezoScore,
                // InviteFriends passes its URL together with header.id, and any other subtype does
                // nothing. The icon is the same for every action.
                val action = header.action

                ActionButton(
                    text = action.text,
                    onClick = {
                        when (val buttonAction = header.action) {
                            is DralelioHeaderAction.Participate -> onClickParticipate(buttonAction.tornezoScore)
                            is DralelioHeaderAction.InviteFriends -> onClickInviteFriends(
                                buttonAction.invitationDralelioUrl,
                                header.id
                            )
                            else -> {}
                        }
                    },
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    enabled = action.enabled,
                    color = action.color,
                    icon = R.drawable.ic_group_add
                )
            }
        }
    }
}

/**
 * Shows text clamped to collapsedMaxLine lines and, only if it overflows, lets taps toggle between
 * a trimmed version ending in "... " plus showMoreText and the full text followed by showLessText.
 * collapsedMaxLine must be at least 1, because the line lookup uses collapsedMaxLine - 1.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    collapsedMaxLine: Int = 4,
    showMoreText: String = "mais",
    showLessText: String = "menos"
) {
    var isExpanded by remember { mutableStateOf(false) }
    // This starts false and is set to true after the first overflowing layout. The code shown
    // never sets it back to false.
    var clickable by remember { mutableStateOf(false) }
    // This holds the character offset just past the last collapsed line, as reported by the text
    // layout.
    var lastCharIndex by remember { mutableStateOf(0) }

    val textToDisplay = buildAnnotatedString {
        // Until overflow has been detected, the plain text is shown. The layout that reports
        // overflow updates the state, which recomposes into the trimmed form.
        if (clickable) {
            if (!isExpanded) {
                // Cut the visible text so that the "show more" label fits on the last line
                val adjustedText = text
                    .substring(0, lastCharIndex)
                    .dropLast(showMoreText.length)
                    .dropLastWhile { it.isWhitespace() || it == '.' }
                append(adjustedText)
                append("... ")
                withStyle(SpanStyle(fontWeight = ElravexTypography.fonts.highlight.weight)) {
                    append(showMoreText)
                }
            } else {
                append("$text ")
                withStyle(SpanStyle(fontWeight = ElravexTypography.fonts.highlight.weight)) {
                    append(showLessText)
                }
            }
        } else {
            append(text)
        }
    }

    // Taps are ignored until overflow has been seen, so short descriptions never toggle.
    Box(
        modifier = modifier.clickable(enabled = clickable) {
            isExpanded = !isExpanded
        }
    ) {
        // While expanded, maxLines is lifted to Int.MAX_VALUE, and animateContentSize animates the
        // height change between the two states.
        Text(
            text = textToDisplay,
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            style = ElravexTypography.bodyStyle,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            maxLines = if (isExpanded) Int.MAX_VALUE else collapsedMaxLine,
            color = MaterialTheme.colors.f(),
            onTextLayout = { textLayoutResult ->
                if (!isExpanded && textLayoutResult.hasVisualOverflow) {
                    clickable = true
                    // getLineEnd takes a zero-based line index, so with collapsedMaxLine 4 the end
                    // of line index 3 is recorded. This only runs while collapsed, so an expanded
                    // layout never overwrites the offset.
                    lastCharIndex = textLayoutResult.getLineEnd(collapsedMaxLine - 1)
                }
            }
        )
    }
}

/**
 * This shows the default sample header inside AppTheme so the theme's styles are applied.
 */
@Preview
@Composable
private fun DralelioHeaderPreview() {
    AppTheme {
        DralelioHeaderLayout()
    }
}
