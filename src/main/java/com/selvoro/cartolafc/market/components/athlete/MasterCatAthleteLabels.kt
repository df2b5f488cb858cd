/*
 * Builds the athlete market's two-cell analysis strip: a minimum-to-value cell and a cat-analysis
 * cell, each of which can switch to a locked, tappable upsell state. Data enters through the
 * view-model overload of MasterCatAnalysisLayout, which turns a FeelingsViewModel into colors and
 * a lock flag. It passes these to the plain-value overload, which lays the two cells out in a Row.
 * Both cells end in the lockedComponent overload of MasterCatAthletePointLabel, which hands the
 * locked or unlocked choice to MasterCatLabelOrButton and LockedText. The same lock Boolean is
 * passed down unchanged, so it decides both the button wrapper and whether the value or a lock
 * icon is shown.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.extensions.toDisplayText
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import viewmodel.FeelingsViewModel
import viewmodel.MinimumToValueViewModel

/**
 * Cat-analysis cell: a point label with two images aligned to its end edge, so the images overlay
 * the label's right side. When locked, the caption switches to the upsell title and takes the
 * secondary text color instead of the label color.
 */
@Composable
fun MasterCatAnalysisLabel(
    modifier: Modifier = Modifier,
    firstText: String,
    @DrawableRes masterCatIcon: Int?,
    backgroundColor: Color,
    titleColor: Color = ElravexColors.OnBackground,
    onBeProClick: () -> Unit,
    lockedInfo: Boolean = false,
) {
    // Later Box children draw over earlier ones, so the label is the bottom layer, the watermark
    // sits above it and the chosen icon is on top.
    Box(modifier = modifier.fillMaxSize()) {
        MasterCatAthletePointLabel(
            modifier = Modifier.fillMaxSize(),
            backgroundColor = backgroundColor,
            firstText = firstText,
            firstTextColor = titleColor,
            secondText = if (lockedInfo) "ANALISE DO GATO" else "VALORIZAÇÃO",
            secondTextColor = if (lockedInfo) ElravexColors.SecondaryText else ElravexColors.LabelText,
            onBeProClick = onBeProClick,
            lockInfo = lockedInfo,
        )

        // Faint watermark: the SrcIn tint keeps only the drawable's shape and fills it with the
        // on-background color at 10% alpha.
        ElravexImage(
            modifier = Modifier.align(Alignment.CenterEnd),
            resId = com.selvoro.cartolafc.ui.theme.R.drawable.gato_icon,
            contentDescription = null,
            colorFilter = ColorFilter.tint(
                ElravexColors.OnBackground.copy(alpha = 0.1f),
                blendMode = BlendMode.SrcIn,
            ),
        )

        // Unlocked, the icon is padded on all sides and shifted 10dp toward the end edge. Locked,
        // it has only horizontal padding and no offset. A null masterCatIcon falls back to the
        // placeholder drawable.
        ElravexImage(
            modifier = if (lockedInfo) {
                Modifier
                    .height(IntrinsicSize.Max)
                    .padding(horizontal = 5.dp)
            } else {
                Modifier
                    .height(IntrinsicSize.Max)
                    .padding(5.dp)
                    .offset(x = 10.dp, y = 0.dp)
            }.align(Alignment.CenterEnd),
            resId = masterCatIcon ?: com.selvoro.cartolafc.ui.theme.R.drawable.placeholder_gato,
            contentDescription = null
        )
    }
}

/**
 * Maps a FeelingsViewModel onto the plain-value overload. Locked and Unavailable share the same
 * muted colors, but only Locked sets valuationLocked. An Unavailable state therefore still shows
 * its text rather than the lock icon and button.
 */
@Composable
fun MasterCatAnalysisLayout(
    modifier: Modifier = Modifier,
    feelingsViewModel: FeelingsViewModel,
    minimumToValueViewModel: MinimumToValueViewModel,
    onMinimumToValueBeProClick: () -> Unit = {},
    onCatAnalysesBeProClick: () -> Unit = {}
) {
    MasterCatAnalysisLayout(
        modifier = modifier,
        valuationAnalysisText = feelingsViewModel.text,
        valuationMasterCatIcon = feelingsViewModel.icon,
        valuationCatBackgroundColor = when (feelingsViewModel) {
            // Backgrounds use the matching accent at 8% alpha, while the title colors below use
            // the full accent. Locked and Unavailable fall back to a 4% on-background wash, the
            // same value the point labels use as their default background.
            FeelingsViewModel.Neutral -> ElravexColors.Neutral.copy(alpha = 0.08f)
            FeelingsViewModel.Positive -> ThemeAccentColors.Positive.copy(alpha = 0.08f)
            FeelingsViewModel.Negative -> ThemeAccentColors.Negative.copy(alpha = 0.08f)
            FeelingsViewModel.Locked, FeelingsViewModel.Unavailable -> ElravexColors.OnBackground.copy(alpha = 0.04f)
        },
        valuationCatTitleColor = when (feelingsViewModel) {
            FeelingsViewModel.Neutral -> ElravexColors.Neutral
            FeelingsViewModel.Positive -> ThemeAccentColors.Positive
            FeelingsViewModel.Negative -> ThemeAccentColors.Negative
            FeelingsViewModel.Locked, FeelingsViewModel.Unavailable -> ElravexColors.LabelText
        },
        minimumToValueLocked = minimumToValueViewModel.locked,
        minimumToValue = minimumToValueViewModel.minimumToValue.toDisplayText(),
        onMinimumToValueBeProClick = onMinimumToValueBeProClick,
        onCatAnalysesBeProClick = onCatAnalysesBeProClick,
        valuationLocked = feelingsViewModel is FeelingsViewModel.Locked
    )
}

/**
 * Two equal-width cells, each 50dp tall and 6dp apart. Each cell has its own lock flag and upsell
 * callback, so one can be locked while the other stays open.
 */
@Composable
fun MasterCatAnalysisLayout(
    modifier: Modifier = Modifier,
    valuationAnalysisText: String,
    @DrawableRes valuationMasterCatIcon: Int?,
    valuationCatBackgroundColor: Color = ElravexColors.OnBackground.copy(alpha = 0.04f),
    valuationCatTitleColor: Color = ElravexColors.OnBackground,
    minimumToValueLocked: Boolean,
    minimumToValue: String,
    onMinimumToValueBeProClick: () -> Unit = {},
    onCatAnalysesBeProClick: () -> Unit = {},
    valuationLocked: Boolean
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // The minimum-to-value cell keeps the String overload's default background and text
        // colors; only its value, caption and lock state are set here.
        MasterCatAthletePointLabel(
            modifier = Modifier
                .weight(1f)
                .height(50.dp),
            firstText = minimumToValue,
            secondText = "MÍN. P/ VALORIZAR",
            onBeProClick = onMinimumToValueBeProClick,
            lockInfo = minimumToValueLocked
        )

        MasterCatAnalysisLabel(
            modifier = Modifier
                .weight(1f)
                .height(50.dp),
            firstText = valuationAnalysisText,
            masterCatIcon = valuationMasterCatIcon,
            backgroundColor = valuationCatBackgroundColor,
            titleColor = valuationCatTitleColor,
            onBeProClick = onCatAnalysesBeProClick,
            lockedInfo = valuationLocked
        )
    }
}

/**
 * Core label that the other two overloads delegate to. It draws the rounded 4dp background, hands
 * the lock decision to MasterCatLabelOrButton and stacks lockedComponent above the caption. The
 * background goes on the outer modifier, so in the locked case it is applied to the Button itself.
 */
@Composable
fun MasterCatAthletePointLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ElravexColors.OnBackground.copy(alpha = 0.04f),
    secondText: String,
    secondTextColor: Color = ElravexColors.SecondaryText,
    lockInfo: Boolean,
    onBeProClick: () -> Unit = {},
    lockedComponent: @Composable () -> Unit,
) {
    MasterCatLabelOrButton(
        modifier = modifier.background(backgroundColor, shape = RoundedCornerShape(4.dp)),
        lockedInfo = lockInfo,
        onBeProClick = onBeProClick
    ) {
        // it is the modifier chosen by MasterCatLabelOrButton: weight(1f) inside the button when
        // locked, or the outer modifier with cleared semantics when unlocked. The description
        // reads the caption followed by the pro-only notice.
        Column(
            modifier = it
                .semantics {
                    contentDescription = "$secondText. Conteúdo exclusivo para pró"
                }
                .padding(8.dp)
        ) {
            // Shows either the value text or the lock icon, decided by LockedText using the same
            // lock flag as the wrapper.
            lockedComponent()
            // The caption is 14sp with line height equal to font size, so wrapped lines add no
            // extra leading.
            Text(
                text = secondText,
                style = ElravexTypography.labelText.copy(
                    color = secondTextColor,
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                ),
            )
        }
    }
}

/**
 * AnnotatedString variant for a value with styled spans; otherwise it matches the String overload
 * below, except that onBeProClick has no default here.
 */
@Composable
fun MasterCatAthletePointLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ElravexColors.OnBackground.copy(alpha = 0.04f),
    firstText: AnnotatedString,
    firstTextColor: Color = ElravexColors.PrimaryText,
    secondText: String,
    secondTextColor: Color = ElravexColors.SecondaryText,
    onBeProClick: () -> Unit,
    lockInfo: Boolean,
) {
    MasterCatAthletePointLabel(
        modifier = modifier,
        backgroundColor = backgroundColor,
        secondText = secondText,
        secondTextColor = secondTextColor,
        lockInfo = lockInfo,
        onBeProClick = onBeProClick,
        lockedComponent = {
            LockedText(lockInfo) {
                Text(
                    text = firstText,
                    style = ElravexTypography.valueText.copy(color = firstTextColor, fontSize = 18.sp)
                )
            }
        },
    )
}

/**
 * Plain String variant, used by both cells of the layout. It wraps firstText in LockedText, so
 * locking hides the value behind the lock icon.
 */
@Composable
fun MasterCatAthletePointLabel(
    modifier: Modifier = Modifier,
    backgroundColor: Color = ElravexColors.OnBackground.copy(alpha = 0.04f),
    firstText: String,
    firstTextColor: Color = ElravexColors.PrimaryText,
    secondText: String,
    secondTextColor: Color = ElravexColors.SecondaryText,
    onBeProClick: () -> Unit = {},
    lockInfo: Boolean,
) {
    MasterCatAthletePointLabel(
        modifier = modifier,
        backgroundColor = backgroundColor,
        secondText = secondText,
        secondTextColor = secondTextColor,
        lockInfo = lockInfo,
        onBeProClick = onBeProClick,
        lockedComponent = {
            LockedText(lockInfo) {
                Text(
                    text = firstText,
                    style = ElravexTypography.valueText.copy(color = firstTextColor, fontSize = 18.sp)
                )
            }
        },
    )
}

// Locked content becomes a button; otherwise the content's own semantics are cleared.
@Composable
fun MasterCatLabelOrButton(
    modifier: Modifier = Modifier,
    lockedInfo: Boolean,
    onBeProClick: () -> Unit,
    content: @Composable (Modifier) -> Unit,
) {
    // Locked: the whole label becomes the tap target for onBeProClick. Zero content padding leaves
    // the label's own 8dp padding to set the spacing.
    if (lockedInfo) {
        Button(
            onClick = onBeProClick,
            modifier = modifier.wrapContentSize(),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The Button's content lambda is a RowScope, which is what makes weight(1f) available
            // for the column.
            content(Modifier.weight(1f))
        }
    } else {
        // Unlocked: there is no click handling, and the caller's modifier, including the
        // background, goes straight to the content.
        content(modifier.clearAndSetSemantics { })
    }
}

// Shows a lock icon in place of the text while the content is locked.
@Composable
fun LockedText(
    lockInfo: Boolean,
    textContent: @Composable () -> Unit
) {
    // Locked: the value composable is never called, so the hidden value is not rendered at all;
    // only the 20dp tinted lock icon appears.
    if (lockInfo) {
        ElravexImage(
            modifier = Modifier.size(20.dp),
            resId = com.selvoro.cartolafc.ui.theme.R.drawable.ic_cadeado,
            contentDescription = "Conteúdo exclusivo para pró",
            colorFilter = ColorFilter.tint(ElravexColors.SecondaryText, blendMode = BlendMode.SrcIn),
        )
    } else {
        textContent()
    }
}

/**
 * Renders the full layout for each Boolean from BooleanPreviewProvider. Both cells share that lock
 * flag, and the null icon makes the placeholder drawable appear.
 */
@Preview
@Composable
fun MasterCatAnalysisLayoutPreview(
    @PreviewParameter(BooleanPreviewProvider::class) lockInfo: Boolean,
) {
    MasterCatAnalysisLayout(
        valuationAnalysisText = "Positivo",
        valuationMasterCatIcon = null,
        minimumToValueLocked = lockInfo,
        minimumToValue = "".toDisplayText(),
        valuationLocked = lockInfo
    )
}

/**
 * Renders a single String-variant label for each preview Boolean, using its default colors and
 * no-op upsell callback.
 */
@Preview
@Composable
fun MasterCatAthletePointLabelPreview(
    @PreviewParameter(BooleanPreviewProvider::class) lockInfo: Boolean,
) {
    MasterCatAthletePointLabel(
        firstText = "teste",
        secondText = "Teste",
        lockInfo = lockInfo,
    )
}
