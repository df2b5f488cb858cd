/*
 * Renders one cell of a football-field lineup in Jetpack Compose, choosing one of three looks from
 * the runtime subtype of a FieldPlayer: a detailed athlete hexagon, a captain-selection athlete
 * hexagon, or an empty slot to buy. FieldPositionLayout is the entry point. It passes the
 * modifier, the item and an optional LineUpCaptainHandler to the matching layout. Each layout
 * sends its click back to a different handler method, along with the same item. The two athlete
 * layouts stack the same layers in one Box of fixed height, and the file-level lazy values give
 * every layout the same sizes and golden palette. The preview functions wrap sample items in
 * ElravexTheme and go through the same dispatch.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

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
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.footballfield.view.Sector
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.HexagonBackgroundGradient
import icons.AddIcon
import lineup.FieldPlayer
import lineup.FieldPlayer.FieldPlayerCaptain
import lineup.FieldPlayer.FieldPlayerDetailed
import lineup.FieldPlayer.FieldPlayerPlaceholder
import lineup.LineUpCaptainHandler

/**
 * Fixed height of every cell, used by all three layouts so athlete and buy cells line up in a row;
 * the lazy delegate only defers building the constant.
 */
private val cellHeight: Dp by lazy {
    92.dp
}

/**
 * Size of the square athlete hexagon and width of the buy cell. In a 92dp-tall athlete cell the
 * centred 60dp hexagon leaves 16dp above and below it.
 */
private val hexagonWidth: Dp by lazy {
    60.dp
}

/**
 * Gradient stops for luxury athletes in AthletePartialLayout, reused for the hexagon fill, the
 * name border and the label plate so the three stay visually matched.
 */
private val goldenColorList: List<Color> by lazy {
    listOf(
        Color(0xFFE3A455),
        Color(0xFFF6DBA6),
        Color(0xFFFFEBC3),
        Color(0xFFF0BE79),
        Color(0xFF8F653B),
        Color(0xFF673D22),
        Color(0xFFBA7F3B),
        Color(0xFFEEBC70),
        Color(0xFF3F1F0F)
    )
}

/**
 * Dispatches on the item's subtype. With no item it shows the default placeholder, so a bare call
 * renders a buy slot. Any FieldPlayer subtype not listed hits the empty else branch and draws
 * nothing at all.
 */
@Composable
fun FieldPositionLayout(
    modifier: Modifier = Modifier,
    item: FieldPlayer = FieldPlayerPlaceholder(1, "atacante", "ATA", Sector.ATTACK),
    onClickListener: LineUpCaptainHandler? = null
) {
    when (item) {
        is FieldPlayerDetailed -> {
            AthletePartialLayout(modifier, item, onClickListener)
        }
        is FieldPlayerCaptain -> {
            AthletePositionLayout(modifier, item, onClickListener)
        }
        is FieldPlayerPlaceholder -> {
            PositionToBuyLayout(modifier, item, onClickListener)
        }
        else -> {}
    }
}

/**
 * Draws a detailed athlete. Box children paint in order: hexagon with photo, left badge, right
 * captain icon, bottom name plate, top label plate. Later layers therefore overlap earlier ones
 * where they meet. Each optional layer is skipped when its flag is false or its value is null.
 */
@Composable
fun AthletePartialLayout(
    modifier: Modifier,
    item: FieldPlayerDetailed,
    onClickListener: LineUpCaptainHandler? = null
) {
    // The test tag uses item.id so UI tests can find a given athlete's cell. drawBehind paints
    // before any child, so the glow always sits under the hexagon.
    Box(modifier = modifier
        .height(cellHeight)
        .semantics { testTag = item.id }
        .drawBehind {
            // Glow behind the captain's or luxury athlete's hexagon
            if (item.isCaptain || item.isLuxury) {
                // With no radius or centre given, drawCircle uses the cell centre and half the
                // smaller side. The scale, pivoting on that centre, stretches the circle into an
                // ellipse 10% wider and 40% taller.
                scale(scaleX = 1.1f, scaleY = 1.4f) {
                    drawCircle(
                        Brush.radialGradient(
                            listOf(
                                ElravexColors.ContentColor,
                                Color.Transparent
                            )
                        )
                    )
                }
            }
        }
    ) {
        // Only the hexagon carries the click, not the whole cell. With a null handler a tap still
        // registers as a click but calls nothing.
        HexagonBackgroundGradient(
            modifier = Modifier
                .size(hexagonWidth)
                .align(Alignment.Center)
                .clickable {
                    onClickListener?.onAthletePartialClick(item)
                },
            brush = Brush.horizontalGradient(
                when {
                    // Captain is checked before luxury here, but luxury comes first for the name
                    // border and label below. An athlete who is both gets the orange hexagon with
                    // golden plates.
                    item.isCaptain -> listOf(Color(0xFFFFC99B), Color(0xFFE47E28))
                    item.isLuxury -> goldenColorList
                    else -> listOf(
                        ElravexColors.HexagonStart.copy(alpha = 0.5f),
                        ElravexColors.HexagonEnd,
                        ElravexColors.HexagonEnd
                    )
                }),
            color = ElravexColors.Background
        ) {
            // A null photoUrl is replaced by an empty string, and photoPlaceholder is passed
            // separately for the image component to use.
            ElravexImage(
                item.photoUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .align(Alignment.BottomCenter)
                    .drawWithCache
                    {
                        // Fades the bottom of the photo into the background
                        onDrawWithContent {
                            // The photo must be drawn before the rectangle, or the gradient would
                            // sit under the photo and be hidden. startY is in pixels, not dp. At
                            // density 3 the 46dp image is 138px tall, so the fade covers its
                            // lowest 48px, ending at the full Background colour.
                            drawContent()
                            drawRect(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, ElravexColors.Background),
                                    startY = 90f
                                )
                            )
                        }
                    },
                placeholder = item.photoPlaceholder,
                contentScale = ContentScale.Crop
            )
        }

        // hasBadge decides whether any badge shows, and isLuxury only picks which icon. A
        // non-badged luxury athlete gets no badge, only the golden colours.
        if (item.hasBadge) {
            ElravexImage(
                resourceId = if (item.isLuxury) {
                    R.drawable.ic_luxury
                } else {
                    R.drawable.ic_premium
                },
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
        }

        // The captain icon sits at the right edge, opposite the badge, so both can show together.
        if (item.isCaptain) {
            ElravexImage(
                R.drawable.ic_captain,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
        }
        // The name plate exists only for a non-null name. Its fixed 70dp width is wider than the
        // 60dp hexagon, and one ellipsized line keeps long names from growing the cell.
        item.name?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(ElravexColors.Background, RoundedCornerShape(2.dp))
                    .border(
                        1.dp,
                        Brush.horizontalGradient(
                            when {
                                // Luxury wins over captain for the border, the reverse of the
                                // hexagon fill order.
                                item.isLuxury -> goldenColorList
                                item.isCaptain -> listOf(
                                    Color(0xFFCC5D00),
                                    Color(0xFFFFC99B),
                                    Color(0xFFFFC99B),
                                    Color(0xFFCC5D00)
                                )
                                else -> listOf(ElravexColors.BorderStart, ElravexColors.HexagonEnd)
                            }
                        ),
                        RoundedCornerShape(2.dp)
                    )
                    .width(70.dp)
            ) {
                Text(
                    text = it,
                    style = ElravexTypography.LabelStyle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = ElravexColors.ContentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The label plate is 45dp wide, and the 1.8 aspect ratio makes it 25dp tall. It is pinned
        // to the top of the cell, overlapping the hexagon's upper edge.
        item.label?.let { label ->
            HexagonBackgroundGradient(
                Modifier
                    .width(45.dp)
                    .aspectRatio(1.8f)
                    .align(Alignment.TopCenter),
                Brush.horizontalGradient(
                    when {
                        item.isLuxury -> goldenColorList
                        item.isCaptain -> listOf(Color(0xFFCC5D00), Color(0xFFFFC99B))
                        else -> listOf(
                            ElravexColors.BorderStart,
                            ElravexColors.HexagonEnd.copy(alpha = 0.3f)
                        )
                    }
                ),
                ElravexColors.Background,
                false
            ) {
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // points is used as a colour resource id for the label text. A null value
                    // falls back to ContentColor.
                    val labelColor = item.points?.let { colorRes -> colorResource(colorRes) }
                    Text(
                        text = label,
                        style = ElravexTypography.LabelStyle,
                        color = labelColor ?: ElravexColors.ContentColor,
                        fontSize = 14.sp
                    )
                    // The substitute marker needs both hasSubstitute true and a non-null
                    // substituteIcon. If either is missing, only the label text shows.
                    if (item.hasSubstitute) {
                        item.substituteIcon?.let { icon ->
                            ElravexImage(
                                resourceId = icon,
                                contentDescription = null,
                                modifier = Modifier.size(6.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws an athlete for captain selection. It has the same layer stack as AthletePartialLayout but
 * only the captain flag drives its colours, with no luxury palette, badge, points colour or
 * substitute marker. A drawable from item.number takes the badge's left slot. Clicks go to
 * onAthletePositionClick.
 */
@Composable
fun AthletePositionLayout(
    modifier: Modifier,
    item: FieldPlayerCaptain,
    onClickListener: LineUpCaptainHandler? = null
) {
    Box(modifier = modifier
        .height(cellHeight)
        .semantics { testTag = item.id }
        .drawBehind {
            // Glow behind the captain's hexagon
            if (item.isCaptain) {
                // Same ellipse glow as in AthletePartialLayout, here shown only for the captain.
                scale(scaleX = 1.1f, scaleY = 1.4f) {
                    drawCircle(
                        Brush.radialGradient(
                            listOf(
                                ElravexColors.ContentColor,
                                Color.Transparent
                            )
                        )
                    )
                }
            }
        }
    ) {
        // The hexagon is again the only clickable area, so taps elsewhere in the 92dp cell do
        // nothing.
        HexagonBackgroundGradient(
            modifier = Modifier
                .size(hexagonWidth)
                .align(Alignment.Center)
                .clickable {
                    onClickListener?.onAthletePositionClick(item)
                },
            brush = Brush.horizontalGradient(
                when {
                    item.isCaptain -> listOf(Color(0xFFFFC99B), Color(0xFFE47E28))
                    else -> listOf(
                        ElravexColors.HexagonStart.copy(alpha = 0.5f),
                        ElravexColors.HexagonEnd,
                        ElravexColors.HexagonEnd)
                }
            ),
            color = ElravexColors.Background
        ) {
            // Same bottom fade as the detailed layout; the 90px start depends on screen density in
            // the same way.
            ElravexImage(
                item.photoUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .size(46.dp)
                    .align(Alignment.BottomCenter)
                    .drawWithCache {
                        // Fades the bottom of the photo into the background
                        onDrawWithContent {
                            drawContent()
                            drawRect(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, ElravexColors.Background),
                                    startY = 90f
                                )
                            )
                        }
                    },
                placeholder = item.photoPlaceholder,
                contentScale = ContentScale.Crop
            )
        }
        // number is used as a drawable resource id, not as text, and nothing is drawn when it is
        // null.
        item.number?.let {
            ElravexImage(
                resourceId = it,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
        }

        if (item.isCaptain) {
            ElravexImage(
                R.drawable.ic_captain,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(20.dp),
                contentScale = ContentScale.Fit
            )
        }

        // The name plate uses the captain's four-stop border or the default two-stop one. Long
        // names are cut to one ellipsized line within 70dp.
        item.name?.let {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .background(ElravexColors.Background, RoundedCornerShape(2.dp))
                    .border(
                        1.dp,
                        Brush.horizontalGradient(
                            if (item.isCaptain) {
                                listOf(
                                    Color(0xFFCC5D00),
                                    Color(0xFFFFC99B),
                                    Color(0xFFFFC99B),
                                    Color(0xFFCC5D00)
                                )
                            } else {
                                listOf(ElravexColors.BorderStart, ElravexColors.HexagonEnd)
                            }
                        ),
                        RoundedCornerShape(2.dp)
                    )
                    .width(70.dp)
            ) {
                Text(
                    text = it,
                    style = ElravexTypography.LabelStyle,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .padding(2.dp),
                    color = ElravexColors.ContentColor,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }

        // The label text is always ContentColor here. The captain flag changes only the plate
        // gradient.
        item.label?.let { label ->
            HexagonBackgroundGradient(
                Modifier
                    .width(45.dp)
                    .aspectRatio(1.8f)
                    .align(Alignment.TopCenter),
                Brush.horizontalGradient(
                    if (!item.isCaptain) {
                        listOf(
                            ElravexColors.BorderStart,
                            ElravexColors.HexagonEnd.copy(alpha = 0.3f)
                        )
                    } else {
                        listOf(Color(0xFFCC5D00), Color(0xFFFFC99B))
                    }
                ),
                ElravexColors.Background,
                false
            ) {
                Text(
                    text = label,
                    style = ElravexTypography.LabelStyle,
                    modifier = Modifier.align(Alignment.Center),
                    color = ElravexColors.ContentColor,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * Draws a slot with no athlete. The whole 60dp by 92dp cell is the hexagon and the click target,
 * unlike the athlete layouts, where only the inner hexagon is. The gradient and colour are left to
 * HexagonBackgroundGradient's defaults.
 */
@Composable
fun PositionToBuyLayout(
    modifier: Modifier = Modifier,
    item: FieldPlayerPlaceholder,
    onClickListener: LineUpCaptainHandler? = null
) {
    // The testTag and clickable come after the caller's modifier, so they apply on top of whatever
    // the caller set.
    HexagonBackgroundGradient(
        modifier = modifier
            .width(hexagonWidth)
            .height(cellHeight)
            .semantics { testTag = item.id }
            .clickable { onClickListener?.onPositionToBuyClick(item) },
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The add icon is always shown. Column centring keeps it in the middle when there is
            // no caption under it.
            Icon(
                imageVector = AddIcon(),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = ElravexColors.Accent
            )
            // A null name leaves the icon alone in the slot, with no empty caption.
            item.name?.let {
                Text(
                    text = it,
                    color = ElravexColors.Accent,
                    style = ElravexTypography.CaptionStyle,
                )
            }
        }
    }
}

/**
 * Each preview renders through FieldPositionLayout rather than calling a layout directly, so the
 * subtype dispatch decides what appears. No handler is passed, so taps do nothing.
 */
@Composable
@Preview
fun BuyAthletePreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewBuyItem
        )
    }
}

@Composable
@Preview
fun AthletePositionPreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewPlayerPositionItem
        )
    }
}

/**
 * Compared with AthletePositionPreview, this one shows the captain colours, glow and right-side
 * icon in the captain-selection layout.
 */
@Composable
@Preview
fun AthletePositionCaptainPreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewCaptainPlayerPositionItem
        )
    }
}

@Composable
@Preview
fun AthletePartialCaptainPreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewCaptainItem
        )
    }
}

@Composable
@Preview
fun AthletePartialPreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewItem
        )
    }
}

/**
 * Shows the detailed layout for its item, including the golden palette and substitute marker when
 * the item's flags set them.
 */
@Composable
@Preview
fun AthletePartialLuxurySubstitutePreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewLuxuryItemSubstitute
        )
    }
}

/**
 * Useful for checking colour precedence when captain and luxury flags are both set, since the
 * hexagon and the plates order those checks differently.
 */
@Composable
@Preview
fun AthletePartialCaptainLuxurySubstitutePreview() {
    ElravexTheme {
        FieldPositionLayout(
            item = previewCaptainItemLuxurySubstitute
        )
    }
}
