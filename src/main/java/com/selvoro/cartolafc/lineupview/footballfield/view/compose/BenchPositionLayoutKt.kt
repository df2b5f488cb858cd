/*
 * Draws one bench slot of the lineup's football field in Compose, choosing the look from the
 * BenchPlayer subtype it receives. BenchPositionLayout is the only entry point that branches: it
 * sends each subtype to its own layout and passes the optional MarketPositionListener only to the
 * slot kinds that react to taps. Most layouts stack overlays in a Box around a central hexagon: a
 * status icon on the start side, a captain icon on the end side, a text badge along the bottom and
 * a small score hexagon along the top. Captain items switch gradients to goldenColorList and get a
 * radial glow drawn behind the cell. Each cell replaces its children's semantics with the item's
 * single content description.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import badge.BottomSheetBadge
import bench.BenchPlayer
import bench.MarketPositionListener
import bench.BenchPlayer.CaptainPlayer
import bench.BenchPlayer.PlaceholderPlayer
import bench.BenchPlayer.ScoredPlayer
import bench.BenchPlayer.BasicPlayer
import bench.BenchPlayer.DetailedPlayer
import bench.BenchPlayer.InvalidSubstituteItem
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexBadgeImage
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.HexagonBackgroundGradient
import icons.addIcon

/**
 * Shared gradient stops for every captain variant: the borders, hexagon fills and score chips all
 * reuse this seven-stop list, whose last stop is transparent. Because of lazy, the list is built
 * on first access and then reused.
 */
private val goldenColorList by lazy { listOf(Color(0xFFFFD166), Color(0xFFFC9D36) , Color(0xFF594204), Color(0xFF5A3A02), Color(0xFFE87401), Color(0xFFE18C00), Color.Transparent) }
/**
 * Fixed height of every bench cell, whatever its subtype.
 */
private val cellHeight by lazy { 64f.dp }
/**
 * Used as the width of the add and empty cells. The other layouts use it as a square size, so
 * their hexagon is 48 by 48 dp inside a 64 dp tall cell.
 */
private val hexagonWidth by lazy { 48f.dp }

/**
 * With no arguments, it renders an available AddSubstitute cell labelled from the default item.
 * The listener defaults to null, and every callback is reached through a safe call, so taps then
 * do nothing.
 */
@Composable
fun BenchPositionLayout(
    modifier: Modifier = Modifier,
    item: BenchPlayer = CaptainPlayer("Goleiro", "GOL", true, 0, BottomSheetBadge(0, "")),
    fieldBenchClickListener: MarketPositionListener? = null
) {
    // The first matching branch wins, so the order of the checks decides the layout if the
    // subtypes ever overlap. BasicPlayer and PlaceholderPlayer get no listener, so those cells
    // never report taps. Any other subtype falls through to Unit and draws nothing, not even the
    // 64 dp cell.
    with(item) {
        when (this) {
            is CaptainPlayer -> AddSubstitute(modifier = modifier, item = this, onClickAdd = fieldBenchClickListener)
            is DetailedPlayer -> ValidSubstituteLayout(modifier = modifier, item = this, onClickValid = fieldBenchClickListener)
            is InvalidSubstituteItem -> InvalidSubstituteLayout(modifier = modifier, item = this, onClickInvalid = fieldBenchClickListener)
            is ScoredPlayer -> SubstitutePartialLayout(modifier = modifier, item = this, onClickPartials = fieldBenchClickListener)
            is BasicPlayer -> SubstitutedStarterLayout(modifier = modifier, item = this)
            is PlaceholderPlayer -> EmptySubstituteLayout(modifier = modifier, item = this)
            else -> Unit
        }
    }
}

/**
 * Draws a tappable "add" cell, width hexagonWidth and height cellHeight, with a plus icon above
 * the item's label. Its fill color and whether a tap reaches the listener both depend on
 * item.isAvailable.
 */
@Composable
fun AddSubstitute(
    modifier: Modifier = Modifier,
    item: BenchPlayer.CaptainPlayer,
    onClickAdd: MarketPositionListener? = null
) {
    // When available, the fill is the theme's add color at 90 percent alpha. Otherwise it is the
    // unavailable color, which is used as it stands.
    HexagonBackgroundGradient(
            modifier = modifier
                .width(hexagonWidth)
                .height(cellHeight)
                .clearAndSetSemantics {
                    // clearAndSetSemantics drops the icon's and label's own semantics, so
                    // accessibility services read only this one description for the whole cell.
                    contentDescription = item.contentDescription
                }
                .clickable {
                    // Clicks are ignored while the slot is unavailable
                    if (item.isAvailable) {
                        // The cell stays clickable even when unavailable, so the tap is still
                        // taken. Only the callback is skipped, and a null listener also turns the
                        // tap into a no-op.
                        onClickAdd?.onAddClick(item)
                    }
                },
            color = if (item.isAvailable) ElravexColors.addAvailable.copy(alpha=0.90f) else ElravexColors.addUnavailable
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon has a null description because the cell-level semantics above already
            // describe it.
            Icon(
                imageVector = addIcon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ElravexColors.benchLabel
            )
            Text(
                text = item.label,
                color = ElravexColors.benchLabel,
                style = ElravexTypography.positionLabel
            )
        }
    }
}


/**
 * Bench cell for a DetailedPlayer. A tap on the hexagon alone calls onPlayerClick. Box draws its
 * children in order, so the icons, the badge and the score are painted over the hexagon. The Box
 * wraps its widest child: with a badge, that is 70 dp (against 48, 45 and 20 dp for the rest),
 * unless the caller's modifier sets a width.
 */
@Composable
fun ValidSubstituteLayout(
    modifier: Modifier,
    item: DetailedPlayer,
    onClickValid: MarketPositionListener?
) {
    Box(
        modifier = modifier
            .height(cellHeight)
            .clearAndSetSemantics {
                contentDescription = item.contentDescription
            }
            .drawBehind {
                // Glow behind the captain's hexagon
                if (item.isCaptain) {
                    // Scaling is about the centre of the draw area, so the glow rectangle spreads
                    // 10 percent wider and 40 percent taller than the cell. For the 64 dp height
                    // that is about 89.6 dp, reaching past the Box, since drawBehind does not
                    // clip.
                    scale(scaleX = 1.1f, scaleY = 1.4f) {
                        drawRect(brush = Brush.radialGradient(listOf(ElravexColors.highlight, Color.Transparent)))
                    }
                }
            }
    ) {
        // The clickable modifier sits on the hexagon only, so taps on empty cell space around it
        // are not reported.
        HexagonBackgroundGradient(
            modifier = Modifier
                .size(hexagonWidth)
                .align(Alignment.Center)
                .clickable { onClickValid?.onPlayerClick(item) },
            brush = Brush.linearGradient(
                if (!item.isCaptain) {
                    // linearGradient with no offsets runs from the top-left corner towards the
                    // bottom-right, so these stops fall diagonally. SubstitutePartialLayout uses a
                    // vertical gradient for the same spot instead.
                    listOf(ElravexColors.gradientAccent.copy(alpha = 0.5f), ElravexColors.gradientEnd, ElravexColors.gradientEnd)
                } else {
                    goldenColorList
                }
            ),
            color = ElravexColors.hexagonBackground
        ) {
            // A null imageUrl is passed as an empty string, and the placeholder is handed over as
            // well. The 46 dp image is bottom-aligned in the 48 dp hexagon, leaving a 2 dp gap at
            // the top.
            ElravexBadgeImage(
                imageUrl = item.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .align(Alignment.BottomCenter)
                    .drawWithContent { drawContent() },
                placeholder = item.placeholder,
                contentScale = ContentScale.Crop
            )
        }

        // statusIcon is a drawable resource id. When it is null, no start-side icon is drawn.
        item.statusIcon?.let {
            ElravexImage(
                resourceId = it,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(20.dp),
                contentScale = ContentScale.Inside
            )
        }

        // takeIf yields null for non-captains, so the captain icon on the end side appears only
        // when isCaptain is true.
        item.takeIf { it.isCaptain }?.let {
            ElravexImage(
                resourceId = R.drawable.ic_captain,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                contentScale = ContentScale.Inside
            )
        }

        // The badge is fixed at 70 dp, wider than the 48 dp hexagon. Long text is kept to one line
        // and cut with an ellipsis instead of growing the badge.
        item.badgeText?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(ElravexColors.hexagonBackground, RoundedCornerShape(2.dp))
                    .border(
                        1.dp,
                        Brush.verticalGradient(
                            if (!item.isCaptain) {
                                listOf(ElravexColors.gradientStart, ElravexColors.gradientEnd)
                            } else {
                                goldenColorList
                            }
                        ),
                        RoundedCornerShape(2.dp)
                    )
                    .width(70.dp)
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = ElravexColors.highlight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.badgeLabel
                )
            }
        }

        // The score chip is 45 dp wide with a 1.8 aspect ratio, giving a height of 25 dp (45 /
        // 1.8). Its arguments are positional: modifier, brush, fill color, then false.
        item.scoreText?.let {
            HexagonBackgroundGradient(
                Modifier
                    .width(45.dp)
                    .aspectRatio(1.8f)
                    .align(Alignment.TopCenter),
                Brush.verticalGradient(
                    if (!item.isCaptain) {
                        listOf(ElravexColors.gradientStart, ElravexColors.gradientEnd.copy(alpha = 0.3f))
                    } else {
                        goldenColorList
                    }
                ),
                ElravexColors.hexagonBackground,
                false
            ) {
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.Center),
                    color = ElravexColors.highlight,
                    fontSize = 14.sp,
                    style = ElravexTypography.badgeLabel
                )
            }
        }
    }
}

/**
 * Cell for a ScoredPlayer. A tap on the hexagon calls onPartialClick instead of onPlayerClick. It
 * has no status icon, its score is struck through, and its captain icon is emitted last, so it
 * paints over the badge and score.
 */
@Composable
fun SubstitutePartialLayout(
    modifier: Modifier,
    item: ScoredPlayer,
    onClickPartials: MarketPositionListener?
) {
    Box(
        modifier = modifier
            .height(cellHeight)
            .clearAndSetSemantics {
                contentDescription = item.contentDescription
            }
            .drawBehind {
                // Glow behind the captain's hexagon
                if (item.isCaptain) {
                    scale(scaleX = 1.1f, scaleY = 1.4f) {
                        drawRect(brush = Brush.radialGradient(listOf(ElravexColors.highlight, Color.Transparent)))
                    }
                }
            }
    ) {
        // The hexagon gradient here is vertical, unlike the diagonal one in ValidSubstituteLayout.
        HexagonBackgroundGradient(
            modifier = Modifier
                .size(hexagonWidth)
                .align(Alignment.Center)
                .clickable { onClickPartials?.onPartialClick(item) },
            brush = Brush.verticalGradient(
                if (!item.isCaptain) {
                    listOf(ElravexColors.gradientAccent.copy(alpha = 0.5f), ElravexColors.gradientEnd, ElravexColors.gradientEnd)
                } else {
                    goldenColorList
                }
            ),
            color = ElravexColors.hexagonBackground
        ) {
            // Same image handling as the other cells: a null URL becomes an empty string, and the
            // image is 46 dp, bottom-aligned.
            ElravexBadgeImage(
                imageUrl = item.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .align(Alignment.BottomCenter)
                    .drawWithContent { drawContent() },
                placeholder = item.placeholder,
                contentScale = ContentScale.Crop
            )
        }

        // The badge is identical to ValidSubstituteLayout's: 70 dp wide, one line with an
        // ellipsis, and a captain-dependent border.
        item.badgeText?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(ElravexColors.hexagonBackground, RoundedCornerShape(2.dp))
                    .border(
                        1.dp,
                        Brush.verticalGradient(
                            if (!item.isCaptain) {
                                listOf(ElravexColors.gradientStart, ElravexColors.gradientEnd)
                            } else {
                                goldenColorList
                            }
                        ),
                        RoundedCornerShape(2.dp)
                    )
                    .width(70.dp)
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = ElravexColors.highlight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.badgeLabel
                )
            }
        }

        // The same 45 by 25 dp chip at the top of the cell. The Row holds only the score text,
        // centred vertically.
        item.scoreText?.let {
            HexagonBackgroundGradient(
                Modifier
                    .width(45.dp)
                    .aspectRatio(1.8f)
                    .align(Alignment.TopCenter),
                Brush.verticalGradient(
                    if (!item.isCaptain) {
                        listOf(ElravexColors.gradientStart, ElravexColors.gradientEnd.copy(alpha = 0.3f))
                    } else {
                        goldenColorList
                    }
                ),
                ElravexColors.hexagonBackground,
                false
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The score is drawn in the theme's score color with a line through it, by
                    // copying the badge style with a TextDecoration.
                    Text(
                        text = it,
                        color = ElravexColors.scoreText,
                        fontSize = 14.sp,
                        style = ElravexTypography.badgeLabel.copy(textDecoration = TextDecoration.LineThrough)
                    )
                }
            }
        }

        // Emitted after the score chip, so the captain icon sits on top of anything it overlaps.
        item.takeIf { it.isCaptain }?.let {
            ElravexImage(
                resourceId = R.drawable.ic_captain,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                contentScale = ContentScale.Inside
            )
        }

    }
}

/**
 * Cell for an InvalidSubstituteItem. It keeps the captain glow and captain icon, but its hexagon,
 * badge border and score chip use fixed literal colors instead of theme or golden gradients,
 * whether or not the item is captain. A tap on the hexagon calls the same onPlayerClick as a valid
 * substitute.
 */
@Composable
fun InvalidSubstituteLayout(
    modifier: Modifier,
    item: InvalidSubstituteItem,
    onClickInvalid: MarketPositionListener?
) {
    Box(
        modifier = modifier
            .height(cellHeight)
            .clearAndSetSemantics {
                contentDescription = item.contentDescription
            }
            .drawBehind {
                // Glow behind the captain's hexagon
                if (item.isCaptain) {
                    scale(scaleX = 1.1f, scaleY = 1.4f) {
                        drawRect(brush = Brush.radialGradient(listOf(ElravexColors.highlight, Color.Transparent)))
                    }
                }
            }
    ) {
        // clickable comes before size in the chain, but the tappable area is still the 48 dp
        // hexagon, because the size constraint limits what the clickable node measures.
        HexagonBackgroundGradient(
            modifier = Modifier
                .clickable { onClickInvalid?.onPlayerClick(item) }
                .size(hexagonWidth)
                .align(Alignment.Center),
            brush = Brush.verticalGradient(listOf(Color(0x80FFA4A4), Color(0xFF580E0E))),
            color = ElravexColors.hexagonBackground
        ) {
            // The image is handled as in the other player cells: the URL defaults to an empty
            // string, and the image is 46 dp, bottom-aligned.
            ElravexBadgeImage(
                imageUrl = item.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .align(Alignment.BottomCenter)
                    .drawWithContent { drawContent() },
                placeholder = item.placeholder,
                contentScale = ContentScale.Crop
            )
        }

        // An optional status icon on the start side, drawn only when a resource id is present.
        item.statusIcon?.let {
            ElravexImage(
                resourceId = it,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(20.dp),
                contentScale = ContentScale.Inside
            )
        }

        // The captain marker is drawn only for captains, on the end side, under the badge and
        // score that come later.
        item.takeIf { it.isCaptain }?.let {
            ElravexImage(
                resourceId = R.drawable.ic_captain,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                contentScale = ContentScale.Inside
            )
        }

        // The badge border uses the fixed two-stop vertical gradient, never goldenColorList, even
        // for captains.
        item.badgeText?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(ElravexColors.hexagonBackground, RoundedCornerShape(2.dp))
                    .border(
                        1.dp,
                        Brush.verticalGradient(listOf(Color(0xFFDC2828), Color(0xFF580E0E))),
                        RoundedCornerShape(2.dp)
                    )
                    .width(70.dp)
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = ElravexColors.highlight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.badgeLabel
                )
            }
        }

        // The score chip's fill color is a literal, not the theme's hexagonBackground that the
        // other layouts pass.
        item.scoreText?.let {
            HexagonBackgroundGradient(
                Modifier
                    .width(45.dp)
                    .aspectRatio(1.8f)
                    .align(Alignment.TopCenter),
                Brush.verticalGradient(listOf(Color(0xFFDC2828), Color(0xFF580E0E).copy(alpha = 0.3f))),
                Color(0xFF580E0E),
                false
            ) {
                // The score text is shown without the strike-through that SubstitutePartialLayout
                // applies.
                Text(
                    text = it,
                    modifier = Modifier.align(Alignment.Center),
                    color = ElravexColors.scoreText,
                    fontSize = 14.sp,
                    style = ElravexTypography.badgeLabel
                )
            }
        }
    }
}


/**
 * Cell for a BasicPlayer, which has no listener and so no click handling. It has no captain glow
 * or golden gradient, and the hexagon gets no brush argument. An end-side marker icon is always
 * drawn.
 */
@Composable
fun SubstitutedStarterLayout(
    modifier: Modifier,
    item: BasicPlayer
) {
    Box(
        modifier = modifier
            .height(cellHeight)
            .clearAndSetSemantics {
                contentDescription = item.contentDescription
            }
    ) {
        // Only size, alignment and fill color are passed, so any gradient comes from
        // HexagonBackgroundGradient's own default.
        HexagonBackgroundGradient(
            modifier = Modifier
                .size(hexagonWidth)
                .align(Alignment.Center),
            color = ElravexColors.hexagonBackground
        ) {
            // The image is handled as in the other player cells: a null URL becomes an empty
            // string, and the image is 46 dp, bottom-aligned.
            ElravexBadgeImage(
                imageUrl = item.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .align(Alignment.BottomCenter)
                    .drawWithContent { drawContent() },
                placeholder = item.placeholder,
                contentScale = ContentScale.Crop
            )
        }

        // useAlternateIcon only picks which of the two substituted-starter drawables is shown. The
        // icon itself appears whatever the flag is.
        ElravexImage(
            resourceId = if (!item.useAlternateIcon) R.drawable.ic_bench_substituted_starter else R.drawable.ic_bench_substituted_starter_alternate,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .size(20.dp),
            contentScale = ContentScale.Inside
        )

        // The badge always uses the theme's start-to-end gradient border, with no captain check.
        item.badgeText?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(ElravexColors.hexagonBackground, RoundedCornerShape(2.dp))
                    .border(
                        1.dp,
                        Brush.verticalGradient(listOf(ElravexColors.gradientStart, ElravexColors.gradientEnd)),
                        RoundedCornerShape(2.dp)
                    )
                    .width(70.dp)
            ) {
                Text(
                    text = it,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = ElravexColors.highlight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.badgeLabel
                )
            }
        }

        // The same 45 by 25 dp top chip, showing the score in the theme score color without
        // decoration.
        item.scoreText?.let {
            HexagonBackgroundGradient(
                Modifier
                    .width(45.dp)
                    .aspectRatio(1.8f)
                    .align(Alignment.TopCenter),
                Brush.verticalGradient(listOf(ElravexColors.gradientStart, ElravexColors.gradientEnd.copy(alpha = 0.3f))),
                ElravexColors.hexagonBackground,
                false
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = it,
                        color = ElravexColors.scoreText,
                        fontSize = 14.sp,
                        style = ElravexTypography.badgeLabel
                    )
                }
            }
        }
    }
}

/**
 * Cell for a PlaceholderPlayer: a hexagon of width hexagonWidth and height cellHeight, showing
 * only the item's centred label. It takes no listener and has no click handling.
 */
@Composable
fun EmptySubstituteLayout(
    modifier: Modifier = Modifier,
    item: PlaceholderPlayer,
) {
    HexagonBackgroundGradient(
            modifier = modifier
                .width(hexagonWidth)
                .height(cellHeight)
                .clearAndSetSemantics {
                    // As in AddSubstitute, the label's own semantics are cleared, so only the
                    // item's description is announced.
                    contentDescription = item.contentDescription
                }
        ) {
            Text(
                text = item.label,
                modifier = Modifier
                    .align(Alignment.Center),
                color = ElravexColors.benchLabel,
                style = ElravexTypography.positionLabel)
    }
}
