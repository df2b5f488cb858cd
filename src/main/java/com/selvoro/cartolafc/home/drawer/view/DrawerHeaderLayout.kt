/*
 * Draws the drawer's header in Compose from a DrawerHeaderViewModel: a version label in the
 * top-right corner, and a centered column with the ranking badge, laurels behind the club crest
 * and player photo, the team name, and the player name. The whole 176dp header forwards taps to
 * onClick. A 40dp corner area, which gives no visual feedback when tapped, reads and updates the
 * shared DrawerAction.count and can switch the app to night mode. When item is null, only the
 * header box and that corner area are drawn.
 */
package com.selvoro.cartolafc.home.drawer.view

import android.graphics.Color
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexImageFromUrl
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.drawer.DrawerAction
import androidx.appcompat.app.AppCompatDelegate

@Composable
fun DrawerHeaderLayout(
    versionLabel: String = "Versão 7.2.99",
    item: DrawerHeaderViewModel? = DrawerHeaderViewModel(
        teamId = 1,
        teamName = "Beibe beibe do biruleibe leibe",
        playerName = "Beibe beibe do biruleibe leibe",
        crestUrl = "",
        playerPhotoUrl = "",
        isPro = true,
        rankingIconResId = R.drawable.ouro3,
        rankingAccessibilityName = "Ouro três",
        laurelsColor = "#FF0000"
    ),
    onClick: () -> Unit = {}
) {
    // The with block lets background, onSurface, primary and surface below resolve to the current
    // MaterialTheme palette, so the header follows whichever theme wraps it.
    with(MaterialTheme.colors) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(176.dp)
                .background(
                    color = background,
                )
                .clickable(onClick = onClick),
        ) {
            // Invisible tap target: the first ten taps are only counted, later taps turn on the
            // dark theme
            Box(
                modifier = Modifier
                    .padding(16.dp)
                    .size(40.dp)
                    .focusable()
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // The counter lives in DrawerAction, not in this composable, and nothing
                        // here resets it. If it starts at 0, taps one to ten raise it to 10, so
                        // the eleventh tap is the first to switch the mode, as is every tap after
                        // that.
                        if (DrawerAction.count < 10) {
                            DrawerAction.count++
                        } else {
                            // The default night mode is a process-wide AppCompat setting, so it
                            // affects the whole app and not just this header. Nothing here
                            // switches it back.
                            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        }
                    }
            )

            // A null item skips the version label as well as the profile content, even though
            // versionLabel is its own parameter.
            item?.let { viewModel ->
                Text(
                    text = versionLabel,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(8.dp),
                    style = TextStyles.TitleStyle,
                    color = onSurface,
                    fontSize = 10.sp
                )

                // The column is centered in the fixed-height box, so long content grows outward
                // from the middle rather than from the top.
                Column(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.Center),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A null rankingIconResId leaves out the badge, and the laurels row moves up
                    // in its place.
                    viewModel.rankingIconResId?.let { rankingIcon ->
                        ElravexImage(
                            resourceId = rankingIcon,
                            contentDescription = null,
                            modifier = Modifier
                                .width(60.dp)
                                .height(21.dp)
                        )
                    }

                    // The children in this 98dp box are stacked in declaration order. The laurels
                    // are drawn first, the crest is centered over them, and the photo sits on top
                    // at the bottom-right corner.
                    Box(
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .width(98.dp)
                    ) {
                        // The color string must be in a form that
                        // android.graphics.Color.parseColor accepts, such as "#FF0000", because
                        // parseColor throws on anything else. Its ARGB int is wrapped in a Compose
                        // Color so the laurel drawable can be tinted with it.
                        viewModel.laurelsColor?.let { color ->
                            ElravexImage(
                                resourceId = R.drawable.ic_laurels,
                                contentDescription = null,
                                modifier = Modifier
                                    .width(98.dp)
                                    .height(41.dp),
                                colorFilter = ColorFilter.tint(
                                    color = androidx.compose.ui.graphics.Color(Color.parseColor(color))
                                )
                            )
                        }

                        ElravexImageFromUrl(
                            url = viewModel.crestUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .width(60.dp)
                                .height(60.dp)
                                .align(Alignment.Center),
                            placeholderResId = viewModel.crestPlaceholderResId
                        )

                        // The padding comes before the border, so of the 42dp width, 10dp on the
                        // right is left empty. The 2dp circular border is drawn around the
                        // remaining 32×32dp square, which matches the height and therefore stays a
                        // true circle.
                        ElravexImageFromUrl(
                            url = viewModel.playerPhotoUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .width(42.dp)
                                .height(32.dp)
                                .align(Alignment.BottomEnd)
                                .padding(end = 10.dp)
                                .border(2.dp, surface, CircleShape),
                            circleTransform = true,
                            placeholderResId = viewModel.playerPhotoPlaceholderResID
                        )
                    }

                    // The team name is clipped to one line with an ellipsis, so a long name never
                    // pushes the player row out of the 176dp height.
                    Text(
                        text = viewModel.teamName,
                        modifier = Modifier.padding(horizontal = 16.dp),
                        style = TextStyles.PrimaryStyle,
                        color = primary,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )

                    Row(
                        modifier = Modifier.padding(horizontal = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The pro icon is the only element here with a content description. It is
                        // placed 4dp to the left of the player name.
                        if (viewModel.isPro) {
                            ElravexImage(
                                resourceId = R.drawable.iconpro,
                                contentDescription = "Usuário pró"
                            )
                        }
                        Text(
                            text = viewModel.playerName,
                            style = TextStyles.TitleStyle,
                            color = onSurface,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview calls DrawerHeaderLayout with its defaults, so it shows the sample item and version
 * label. Wrapping it in AppTheme supplies the MaterialTheme colors that the header reads.
 */
@Preview
@Composable
private fun DrawerHeaderPreview() {
    AppTheme {
        DrawerHeaderLayout()
    }
}
