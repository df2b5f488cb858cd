/*
 * Renders a team card for the market screen with Jetpack Compose, built entirely from one
 * MarketItem. TeamCardMarketLayout stacks an optional market-status banner, a clickable profile
 * header with layered shield art, a row of partial statistics, a donation link, a round line, a
 * horizontal player list and a bottom button inside a bordered gradient surface. Data flows one
 * way, from the item into the child composables. User actions leave through the optional
 * ClickListener's b() and the onClickProfile callback. MarketStatusBar picks its banner by
 * MarketCountDownState subtype, and Make24hCountDown keeps its own per-second ticking state.
 */
package com.selvoro.cartolafc.dalnevex.teamcard.view.component

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.dalnevex.teamcard.view.ClickListener
import com.selvoro.cartolafc.market.status.opened.marketcountdown.view.MarketCountDownState
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import model.MarketItem
import kotlinx.coroutines.delay
import kotlin.math.max

/**
 * Shows the time left until item.a, an epoch-millisecond target compared with
 * System.currentTimeMillis, as HH:MM:SS and clamped at zero. Whole days are dropped by the modulo
 * below, so 26 hours left reads 02:00:00.
 */
@Composable
fun Make24hCountDown(item: MarketCountDownState.CountDown, color: ComposeColor) {
    // A target already in the past gives zero here rather than negative fields, so it renders
    // 00:00:00.
    val initialRemainingTime = max(item.a - System.currentTimeMillis(), 0L)
    // The key comes from the clock, so it almost always differs between compositions and each
    // recomposition gets a fresh state object. Writing that state inside the effect is what
    // triggers the next recomposition.
    val remainingTimeState = remember(initialRemainingTime) { mutableLongStateOf(initialRemainingTime) }

    // Each update recomposes with a new remembered state, which restarts this effect for the next tick.
    LaunchedEffect(remainingTimeState) {
        // The one-second delay sets the tick rate. The effect runs only once per key, so continued
        // ticking depends on the restart described above.
        delay(1000L)
        val remaining = item.a - System.currentTimeMillis()
        // Once the target passes, a fresh state starting at zero is written with zero again. An
        // unchanged value triggers no recomposition, so the ticking stops there.
        remainingTimeState.longValue = if (remaining <= 0L) 0L else remaining
    }

    val remainingTime = remainingTimeState.longValue
    val millisPerMinute = 60 * 1000L
    val millisPerHour = 60 * millisPerMinute
    // Worked example: 90,061,000 ms is one day plus 1 h 1 min 1 s. The remainder within the day is
    // 3,661,000, giving hours 1, minutes 1 and seconds 1, which formats as "01:01:01".
    val remainingInDay = remainingTime % (24 * millisPerHour)
    val hours = (remainingInDay / millisPerHour).toInt()
    val remainingInHour = remainingInDay % millisPerHour
    val minutes = (remainingInHour / millisPerMinute).toInt()
    val seconds = (remainingInHour % millisPerMinute / 1000L).toInt()

    val formattedTime = String.format("%02d:%02d:%02d",hours,minutes,seconds)

    Text(
        modifier = Modifier
            .padding(start = 8.dp),
        text =  "O MERCADO FECHA EM $formattedTime",
        color = color,
        style = ElravexTypography.v
    )
}

/**
 * Layers team artwork in a 130dp box, where each later child draws over the earlier ones. The
 * optional division banner sits at the top, the optional tinted shield sits behind, the crest from
 * a() goes over it, and a small badge from e() sits at the bottom end.
 */
@Composable
fun RankingShield(item: MarketItem) {
    Box(modifier = Modifier.width(130.dp)) {
        val divisionIcon = item.f()
        if (divisionIcon != null) {
            ElravexImage(
                id = divisionIcon,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .width(130.dp)
                    .height(21.dp)
            )
        }

        val iconTint = item.c()
        if (iconTint != null) {
            // iconTint must be a string Color.parseColor accepts, such as "#RRGGBB". Otherwise
            // parseColor throws IllegalArgumentException during composition.
            val color = ComposeColor(Color.parseColor(iconTint))
            ElravexImage(
                id = R.drawable.ic_shield,
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(130.dp)
                    .height(54.dp),
                colorFilter = ColorFilter.tint(color),
            )
        }
        // The 22dp top padding pushes the crest below the division banner so it sits inside the
        // shield outline.
        ElravexImage(
            url = item.a(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                .padding(top = 22.dp)
                .width(72.dp)
                .height(75.dp),
            placeholderId = R.drawable.shield
        )

        // Drawn last so the badge overlaps the crest's lower-right area; it is inset 14dp from the
        // box's end edge.
        ElravexImage(
            url = item.e(),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(end = 14.dp)
                .size(39.dp),
            placeholderId = R.drawable.shield_fill,
            isPlaceholderAsFallback = true
        )
    }
}

/**
 * Sections are spaced 16dp apart in a single column. With a null clickListener, the stats row,
 * donation link and bottom button still show ripples but do nothing.
 */
@Composable
fun TeamCardMarketLayout(
    modifier: Modifier = Modifier,
    item: MarketItem,
    clickListener: ClickListener? = null,
    onClickProfile: (Int) -> Unit = {}
) {
    // The border uses the same 16dp rounded shape as the surface so the outline follows the
    // clipped corners. It fades from transparent at the top to the accent at the bottom.
    Surface(
        modifier = modifier
            .border(
                1.dp,
                Brush.verticalGradient(
                    listOf(
                        ElravexColors.a.copy(alpha = 0F),
                        ElravexColors.y
                    )
                ),
                RoundedCornerShape(16.dp)
            ),
        shape = RoundedCornerShape(16.dp),
        color = ElravexColors.a
    ) {
        // The gradient ends at a fixed 1000px vertically. On a taller card the end colour is held
        // past that point, because linear gradients clamp by default.
        Column(
            modifier = Modifier
                .background(
                     brush = Brush.linearGradient(
                        colors = listOf(
                            ElravexColors.y.copy(alpha = 0.04F),
                            ElravexColors.y.copy(alpha = 0.52F)
                        ),
                        start = Offset(0F, 0F),
                        end = Offset(0F, 1000F)
                    )
                ),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The banner is emitted only when o() is non-null, so otherwise the card starts with
            // the profile header.
            item.o()?.let { state -> MarketStatusBar(state) }

            ProfileHeader(item, onClickProfile)

            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The row is clickable only when j() is true, the same flag that shows
                // ReceiveDonation, so the stats and the donation link become active together.
                // Merged semantics make accessibility read the whole row as one node.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(enabled = item.j()) {
                            clickListener?.b()
                        }
                        .semantics(mergeDescendants = true) {},
                    horizontalArrangement = Arrangement.SpaceAround
                ) {
                    PartialsInformation(item.d(), item.a)
                    PartialsInformation(item.b(), item.b)
                    PartialsInformation(item.n(), item.h)
                    // The fourth statistic appears only when e is non-null. SpaceAround then
                    // spreads three or four columns evenly across the width.
                    item.e?.let { PartialsInformation(it, item.i) }
                }

                ReceiveDonation(item, clickListener)
            }

            Divider(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .background(
                        brush = Brush.linearGradient(
                            colors = listOf(
                                ElravexColors.A.copy(alpha = 0.1f),
                                ElravexColors.A,
                                ElravexColors.A.copy(alpha = 0.1f)
                            )
                        )
                    )
            )

            Row(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .height(16.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // A non-null k replaces the round label and is coloured with the accent. Otherwise
                // the text reads "RODADA" followed by i(), in colour u.
                val marketClosesAt = item.k
                Text(
                    text = marketClosesAt ?: "RODADA ${item.i()}",
                    color = if (marketClosesAt != null) {
                        ThemeAccentColors.w
                    } else ElravexColors.u,
                    fontSize = 14.sp,
                    style = ElravexTypography.m
                )

                // A 1dp vertical separator that fills the row's fixed 16dp height.
                Divider(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(ComposeColor.DarkGray)
                )

                Text(
                    text = item.c,
                    color = ElravexColors.o,
                    fontSize = 14.sp,
                    style = ElravexTypography.m
                )
            }

            // Emits nothing when the item has no player list.
            PlayerList(item)

            // The label comes from l, and the button sends the same b() as the stats row. Unlike
            // that row and the donation link, it is not gated by j().
            ElravexButton(
                item.l,
                {
                    clickListener?.b()
                },
                Modifier
                    .padding(start = 24.dp, end = 24.dp, bottom = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp)),
                ElravexTypography.u
            )
        }
    }
}

/**
 * CountDown and DaysRemaining share the same lock-icon bar and differ only in their text. Closed
 * shows a gradient "MERCADO FECHADO" banner. Maintenance, GameOver and any other subtype emit
 * nothing, leaving no status area at the top of the card.
 */
@Composable
fun MarketStatusBar(marketCountDownViewModel: MarketCountDownState) {
    when (marketCountDownViewModel) {
        is MarketCountDownState.CountDown -> {
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(ElravexColors.u)
                .padding(horizontal = 24.dp, vertical = 6.dp), horizontalArrangement = Arrangement.Center){
                Icon(
                    painter = painterResource(id = R.drawable.lock),
                    contentDescription = null,
                    tint = ElravexColors.a
                )
                Make24hCountDown(marketCountDownViewModel, ElravexColors.a)

            }
        }
        is MarketCountDownState.DaysRemaining -> {
            Row(modifier = Modifier
                .fillMaxWidth()
                .background(ElravexColors.u)
                .padding(horizontal = 24.dp, vertical = 6.dp), horizontalArrangement = Arrangement.Center){
                Icon(
                    painter = painterResource(id = R.drawable.lock),
                    contentDescription = null,
                    tint = ElravexColors.a
                )
                Text(
                    modifier = Modifier
                        .padding(start = 8.dp),
                    text =  "O MERCADO FECHA EM ${marketCountDownViewModel.a} ${if (marketCountDownViewModel.a > 1) "DIAS" else "DIA"}",
                    color = ElravexColors.a,
                    style = ElravexTypography.v
                )
            }
        }
        is MarketCountDownState.Closed -> {
            Text(
                text = "MERCADO FECHADO",
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        Brush.horizontalGradient(
                            listOf(
                                ElravexColors.q,
                                ElravexColors.p
                            )
                        )
                    )
                    .padding(horizontal = 24.dp, vertical = 6.dp),
                textAlign = TextAlign.Center,
                style = ElravexTypography.o.copy(
                    color = ThemeAccentColors.h,
                    fontSize = 20.sp
                )
            )
        }
        is MarketCountDownState.Maintenance -> {}
        is MarketCountDownState.GameOver -> {}
        else -> {}
    }
}

/**
 * Stacks a value over a dimmer title, centred horizontally. Merged semantics let screen readers
 * announce the pair as one item.
 */
@Composable
fun PartialsInformation(value: String, title: String) {
    Column(
        modifier = Modifier.semantics(mergeDescendants = true) {},
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = value,
            color = ElravexColors.o,
            style = ElravexTypography.v
        )
        Text(
            text = title,
            color = ElravexColors.o.copy(alpha = 0.6f),
            style = ElravexTypography.w
        )
    }
}

/**
 * Shows the item's players in a horizontally scrolling lazy row of 60dp cells. Nothing is emitted
 * when j is null.
 */
@Composable
fun PlayerList(item: MarketItem) {
    item.j?.let {
        LazyRow(
            modifier = Modifier
                .padding(horizontal = 16.dp),
            contentPadding = PaddingValues(horizontal = 2.dp),
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            itemsIndexed(it) { index, player ->
                ProblematicAthleteLayout(
                    Modifier
                        .width(60.dp)
                        .semantics(mergeDescendants = true) {
                            // The index is zero-based, so the third of five players is announced
                            // as "Item 3 de 5".
                            contentDescription = "Item ${index + 1} de ${it.size}"
                        },
                    player
                )
            }
        }
    }
}


/**
 * The whole padded box is clickable and passes l() to onClickProfile. The "VER PERFIL" label is
 * drawn inside that box, so tapping it triggers the same callback.
 */
@Composable
fun ProfileHeader(item: MarketItem, onClickProfile : (Int) -> Unit = {}) {
    Box(modifier = Modifier
        .clickable {
            onClickProfile(item.l())
        }
        .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 0.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            RankingShield(item)

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(5.dp)
            ) {
                // The PRO badge is shown only when k() is true.
                if (item.k()) {
                    ElravexImage(id = R.drawable.status_pro, contentDescription = "Cartoleiro PRO")
                }
                Text(
                    text = item.m().uppercase(),
                    color = ElravexColors.o,
                    fontSize = 24.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = ElravexTypography.u
                )
                // The level line appears only when g() is non-null. Its spoken description is
                // built from h(), not from the displayed g(), and it is empty when h() is null.
                item.g()?.let {
                    Text(
                        text = "Nível $it",
                        modifier = Modifier.semantics {
                            contentDescription = item.h()?.let { level -> "Nível $level" } ?: ""
                        },
                        color = ElravexColors.o.copy(alpha = 0.7f),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = ElravexTypography.x
                    )
                }
            }
        }

        // Added after the row and aligned to TopEnd, so it overlays the header's top-right corner
        // instead of taking space in the row.
        Text(
            text = "VER PERFIL",
            modifier = Modifier.align(Alignment.TopEnd),
            color = ElravexColors.u,
            fontSize = 12.sp,
            style = ElravexTypography.e
        )
    }
}

/**
 * Emits nothing unless j() is true. When shown, tapping the purse and label calls the same b() as
 * the stats row.
 */
@Composable
fun ReceiveDonation(item: MarketItem, clickListener: ClickListener?) {
    if (item.j()) {
        Row(modifier = Modifier
            .wrapContentWidth()
            .clickable {
                clickListener?.b()
            }, horizontalArrangement = Arrangement.spacedBy(4.dp), verticalAlignment = Alignment.CenterVertically) {
            ElravexImage(id = R.drawable.ic_purse, contentDescription = null)
            Text(
                text = "RECEBER DOAÇÃO",
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(vertical = 2.dp),
                color = ElravexColors.o,
                fontSize = 10.sp,
                style = ElravexTypography.e
            )
        }
    }
}
