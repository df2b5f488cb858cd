/*
 * Renders the header of a round-robin league detail screen as a single Compose column, driven
 * entirely by a header view model and an optional action-button state. Data flows one way:
 * `headerViewModel` fields become images and texts, and `actionButtonState.value` decides whether
 * an action button appears and what its click does. User actions leave the layout through nullable
 * callbacks, or, for leaving the league, by writing a dialog model into the shared
 * `leaveDranoRaState`. The layout keeps no state of its own, so it recomposes only when its inputs
 * or the observed `State` change.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.header

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.roundrobinleague.R
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonState
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.ActionButtonType
import com.selvoro.cartolafc.roundrobinleague.league.detail.view.actionbutton.RoundRobinLeagueActionButtonLayout
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dialog.LeaveDranoRaViewModel

/**
 * Every parameter has a default, which lets the preview call this with no arguments using sample
 * league data. A null callback makes the matching tap a no-op, because each call goes through
 * `?.invoke`. The default `actionButtonState` starts in `Loading`, so the action button is shown
 * rather than hidden.
 */
@Composable
fun RoundRobinLeagueHeaderLayout(
    headerViewModel: RoundRobinLeagueHeaderViewModel = RoundRobinLeagueHeaderViewModel(
        name = "LEAGUE NAME",
        duration = "5 rodadas | De 18/10/2023 a 26/10/2023",
        privacy = "Aberta",
        participants = "14 times estão participando dessa liga.",
        description = "description",
        showEditTrophyButton = true,
        isSponsored = true,
        ownerName = "nome gigantesco nome gigantesco nome " +
            "gigantesco nome gigantesco nome gigantesco nome gigantesco",
        trophyUrl = "",
    ),
    onClickEditTrophyButton: (() -> Unit)? = null,
    onClickButtonInvite: ((String) -> Unit)? = null,
    onClickButtonParticipate: ((String) -> Unit)? = null,
    actionButtonState: State<ActionButtonState?> = mutableStateOf(ActionButtonState.Loading(name = "")),
    leaveDranoRaState: MutableState<LeaveDranoRaViewModel?> = mutableStateOf(null),
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // A `Box` draws its children in order, so the trophy sits over the background and the edit
        // icon sits over both. Its height follows the tallest child: the 240dp trophy, against the
        // 201dp background. The trophy therefore hangs 39dp below the background, and the 32dp
        // bottom padding adds space under that.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
        ) {
            ElravexImage(
                image = headerViewModel.backgroundImage,
                contentDescription = headerViewModel.backgroundImageDescription,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(201.dp),
                contentScale = ContentScale.Crop,
            )
            // `height(240.dp)` is applied before `padding(top = 40.dp)`, so the 240dp includes the
            // padding. The trophy image itself is drawn 200dp tall, bottom-aligned with the
            // background-and-trophy area, and scaled to fill that height.
            ElravexImage(
                imageUrl = headerViewModel.trophyUrl,
                contentDescription = headerViewModel.trophyContentDescription,
                modifier = Modifier
                    .height(240.dp)
                    .align(Alignment.BottomCenter)
                    .padding(top = 40.dp),
                placeholder = headerViewModel.trophyPlaceholder,
                contentScale = ContentScale.FillHeight,
            )

            // The edit icon exists only when the view model allows editing. `clickable` comes
            // after `padding`, so only the icon area reacts to taps and the 72dp/25dp inset does
            // not.
            if (headerViewModel.showEditTrophyButton) {
                ElravexImage(
                    image = R.drawable.ic_editar_trofeu,
                    contentDescription = "Editar troféu",
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 72.dp, bottom = 25.dp)
                        .clickable { onClickEditTrophyButton?.invoke() },
                )
            }
        }

        // This label is fixed text and does not come from the view model.
        Text(
            text = "LIGA DE PONTOS CORRIDOS",
            style = TextStyles.HeadlineMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurface,
        )

        Text(
            text = headerViewModel.name,
            style = TextStyles.HeadlineLarge,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 12.dp),
            fontSize = 24.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.primary,
        )

        Text(
            text = headerViewModel.duration,
            style = TextStyles.HeadlineMedium,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp),
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.primary,
        )

        // When `privacy` is null, the whole `Row` is skipped, including its 8dp top and 16dp
        // bottom spacing. The divider then follows the duration text directly.
        headerViewModel.privacy?.let {
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp, bottom = 16.dp),
            ) {
                Text(
                    text = it,
                    style = TextStyles.CaptionSmall,
                    fontSize = 12.sp,
                    color = MaterialTheme.colors.onSurface
                )
            }
        }

        // Padding is applied on all four sides, so each divider is inset 16dp horizontally and has
        // 16dp of space above and below.
        Divider(
            modifier = Modifier.padding(16.dp),
            thickness = 1.dp,
            color = MaterialTheme.colors.secondary,
        )

        Text(
            text = headerViewModel.participants,
            style = TextStyles.CaptionSmall,
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 4.dp)
                .fillMaxWidth(),
            fontSize = 12.sp,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colors.onSurface,
        )

        Divider(
            modifier = Modifier.padding(16.dp),
            thickness = 1.dp,
            color = MaterialTheme.colors.secondary,
        )

        // A null `description` removes this text entirely. The second divider then becomes the
        // last element before the owner block.
        headerViewModel.description?.let {
            Text(
                text = it,
                style = TextStyles.CaptionSmall,
                modifier = Modifier
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp)
                    .fillMaxWidth(),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                color = MaterialTheme.colors.onSurface,
            )
        }

        // The owner block (photo, name and role label) appears only when `ownerName` is present. A
        // missing `ownerImage` does not hide the block; only the name controls it.
        headerViewModel.ownerName?.let { name ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                ElravexImage(
                    imageUrl = headerViewModel.ownerImage ?: "",
                    contentDescription = "Foto do dono da liga",
                    modifier = Modifier
                        .height(36.dp)
                        .width(36.dp),
                    isCircular = true,
                )
                Text(
                    text = name,
                    style = TextStyles.HeadlineMedium,
                    modifier = Modifier.padding(top = 8.dp),
                    fontSize = 14.sp,
                    color = MaterialTheme.colors.primary,
                )
                Text(
                    text = "Presidente da Liga",
                    style = TextStyles.CaptionSmall,
                    color = MaterialTheme.colors.onBackground,
                )
            }
        }

        // Reading `.value` here subscribes this composition to `actionButtonState`, so changing
        // the state redraws the button. A null value removes the button.
        actionButtonState.value?.let { state ->
            val actionButtonOnClick: () -> Unit = { }
            // The click handler is chosen by the button type. Invite and Participate pass that
            // type's `leagueId` to their callbacks. Leave does not call out; it stores
            // `state.type.dialog` in `leaveDranoRaState`, handing the dialog model to whoever
            // holds that state.
            RoundRobinLeagueActionButtonLayout(
                viewModel = state,
                onClick = when (state.type) {
                    is ActionButtonType.Invite -> { -> onClickButtonInvite?.invoke(state.type.leagueId) }
                    is ActionButtonType.Participate -> { -> onClickButtonParticipate?.invoke(state.type.leagueId) }
                    is ActionButtonType.Leave -> { -> leaveDranoRaState.value = state.type.dialog }
                    // A button with no type is still drawn, but its click runs the empty lambda
                    // and does nothing.
                    null -> actionButtonOnClick
                },
            )
        }
    }
}

/**
 * The preview wraps the layout in `ElravexTheme` so the theme colors and text styles it reads
 * resolve. It relies on all the default arguments, including the `Loading` action button.
 */
@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        RoundRobinLeagueHeaderLayout()
    }
}
