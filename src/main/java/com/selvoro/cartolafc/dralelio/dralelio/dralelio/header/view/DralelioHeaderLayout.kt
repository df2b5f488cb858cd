/*
 * Draws a header card for a dralelio. A sage band is painted behind the top of the card, and an
 * elevated surface stacks an optional finished flag, the title, a collapsible description, four
 * label and value rows and an optional action button. A click on that button goes to one of two
 * callbacks, chosen by the button type. ExpandableText keeps three remembered values. It first
 * lays out the plain text; its layout callback records overflow and where the last collapsed line
 * ends; the next composition then rebuilds the string with a "mais" or "menos" suffix.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.ThemeShapes
import com.selvoro.cartolafc.ui.theme.TextStyles

import java.util.Locale

/**
 * Every parameter has a default, so the card can be called with no arguments; the default header
 * is sample data with a Participate button and the finished flag on.
 */
@Composable
internal fun DralelioHeaderLayout(
    modifier: Modifier = Modifier,
    header: DralelioHeaderViewModel = DralelioHeaderViewModel(
        id = 0,
        name = "Lorem ipsum dolor sit amet, consectetuer".uppercase(Locale.ROOT),
        description = "Lorem ipsum dolor sit amet, consectetuer adipiscing elit. Aenean commodo ligula eget dolor. Aenean massa. Cum sociis natoque penatibus et magnis dis parturient montes, nascetur ridiculus mus. Donec quam felis, ultricies nec, pellentesque eu, pretium quis, sem. Nulla consequat mas",
        championshipName = "Campeonato Brasileiro - Série A",
        ownerName = "Cartoleiro FC",
        buttonType = ButtonType.Participate(10, true),
        participantsDescription = "10 cartoleiros(as)",
        creationDate = "16/01/2024",
        showFinishedFlag = true
    ),
    onClickInviteFriends: (slug: String, dralelioId: Int) -> Unit = { _, _ -> },
    onClickParticipate: (id: Int) -> Unit = { _ -> },
) {
    val headerBackground = Modifier.drawBehind {
        // drawBehind works in pixels, so this band is 160 px tall and its height in dp changes
        // with screen density; it spans the full measured width.
        val backgroundHeight = 160f
        val backgroundOffset = Offset(x = 0f, y = 0f)
        val backgroundSize = Size(width = size.width, height = backgroundHeight)
        drawRect(color = Colors.Sage, topLeft = backgroundOffset, size = backgroundSize)
    }
    // The band sits behind the card's upper part because the Surface is inset 16 dp from the top
    // and sides but not from the bottom.
    Box(modifier = modifier.then(headerBackground)) {
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            shape = ThemeShapes.shapes.large,
            elevation = 2.dp
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // With spacedBy, an absent flag leaves no gap, so the title moves up to the first
                // slot.
                if (header.showFinishedFlag) FinishedFlagLayout()

                // Names longer than two lines at 32 sp are cut with an ellipsis.
                Text(
                    text = header.name,
                    color = MaterialTheme.colors.onSurface,
                    style = TextStyles.BodyMedium,
                    fontSize = 32.sp,
                    fontStyle = FontStyle.Italic,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )

                // A null description removes the whole block, not just its text.
                header.description?.let { description -> ExpandableText(text = description) }

                HeaderCategory(categoryName = "Campeonato: ", categoryValue = header.championshipName)

                HeaderCategory(categoryName = "Presidente: ", categoryValue = header.ownerName)

                HeaderCategory(categoryName = "Participantes: ", categoryValue = header.participantsDescription)

                HeaderCategory(categoryName = "Data de criação: ", categoryValue = header.creationDate)

                // A null buttonType shows no button. InviteFriends sends header.id with its slug,
                // while Participate sends its own dralelioId, not header.id.
                header.buttonType?.let { buttonType ->
                    ElravexButton(
                        text = buttonType.label,
                        onClick = {
                            when (buttonType) {
                                is ButtonType.InviteFriends -> onClickInviteFriends(buttonType.slug, header.id)
                                is ButtonType.Participate -> onClickParticipate(buttonType.dralelioId)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = buttonType.enabled,
                        colors = buttonType.color,
                    )
                }
            }
        }
    }
}

/**
 * The text stays collapsed to collapsedMaxLine lines, and the "mais" toggle appears only after a
 * layout has shown that the text overflows.
 */
@Composable
fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    collapsedMaxLine: Int = 4,
    showMoreText: String = "mais",
    showLessText: String = "menos",
) {
    val isExpanded = remember { mutableStateOf(false) }
    val isClickable = remember { mutableStateOf(false) }
    // Character offset in the laid-out text where the last collapsed line ends; it is meaningful
    // only once isClickable has been set.
    val lastCharacterIndex = remember { mutableStateOf(0) }

    // Clicks do nothing until overflow is found, so text that fits cannot be toggled.
    val clickableModifier = Modifier.clickable(enabled = isClickable.value) {
        isExpanded.value = !isExpanded.value
    }

    Box(modifier = modifier.then(clickableModifier)) {
        val annotatedText = AnnotatedString.Builder().apply {
            if (isClickable.value) {
                if (!isExpanded.value) {
                    // Drops trailing whitespace and periods so the ellipsis follows the last visible word
                    val visibleText = text
                        .substring(startIndex = 0, endIndex = lastCharacterIndex.value)
                        .dropLast(showMoreText.length)
                        .let { truncatedText ->
                            val lastLetterIndex =
                                truncatedText.indexOfLast { char -> !char.isWhitespace() && char != '.' }
                            // Example: with an end offset of 200 and "mais" (4 characters), 196
                            // characters remain. Trailing spaces and periods are then cut back to
                            // the last other character. A result made only of those characters
                            // becomes empty.
                            if (lastLetterIndex != -1) truncatedText.substring(0, lastLetterIndex + 1)
                            else ""
                        }

                    // The visible text, "... " and the bold showMoreText are laid out again under
                    // the same maxLines.
                    append(visibleText)
                    append("... ")
                    withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) { append(showMoreText) }
                } else {
                    // When expanded, the full text is shown followed by a space and the bold
                    // showLessText.
                    append("$text ")
                    withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) { append(showLessText) }
                }
            } else {
                // This branch is the first pass, before any layout has reported overflow.
                append(text)
            }
        }.toAnnotatedString()

        // animateContentSize animates the height change when maxLines switches between
        // collapsedMaxLine and unlimited.
        Text(
            modifier = Modifier.fillMaxWidth().animateContentSize(),
            text = annotatedText,
            color = MaterialTheme.colors.onSurface,
            maxLines = if (isExpanded.value) Int.MAX_VALUE else collapsedMaxLine,
            style = TextStyles.TitleStyle,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            onTextLayout = { textLayoutResult: TextLayoutResult ->
                if (!isExpanded.value && textLayoutResult.hasVisualOverflow) {
                    // Writing this state from the layout callback starts a new composition, which
                    // takes the collapsed branch above.
                    isClickable.value = true
                    // getLineEnd takes a zero-based line index, so with the default of 4 this is
                    // the end of the fourth line.
                    lastCharacterIndex.value = textLayoutResult.getLineEnd(collapsedMaxLine - 1)
                }
            }
        )
    }
}

@Composable
fun FinishedFlagLayout(modifier: Modifier = Modifier) {
    // Zero elevation keeps the Azure label flat inside the card, and the modifier applies to the
    // Surface, not the text.
    Surface(modifier = modifier, color = Colors.Azure, elevation = 0.dp) {
        Text(
            modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp),
            text = "Encerrado",
            color = MaterialTheme.colors.onSurface,
            style = TextStyles.TitleStyle,
            fontSize = 14.sp,
            lineHeight = 18.sp
        )
    }
}

@Composable
fun HeaderCategory(
    modifier: Modifier = Modifier,
    categoryName: String,
    categoryValue: String
) {
    // Bold label followed by its value on a single line; no overflow is set, so a long value is
    // clipped at the edge.
    Text(
        modifier = modifier,
        text = buildAnnotatedString {
            withStyle(style = SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) { append(categoryName) }
            append(categoryValue)
        },
        color = MaterialTheme.colors.onSurface,
        style = TextStyles.TitleStyle,
        fontSize = 14.sp,
        maxLines = 1,
    )
}

@Preview
@Composable
private fun DralelioHeaderPreview() {
    // AppTheme wraps the preview so that MaterialTheme.colors and the theme shapes resolve when
    // the default sample header renders.
    AppTheme {
        DralelioHeaderLayout()
    }
}
