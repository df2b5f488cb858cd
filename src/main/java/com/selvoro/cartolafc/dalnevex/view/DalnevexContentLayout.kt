/*
 * Builds a game-selection screen in Compose: a 58 dp top bar with an account entry and a logout
 * entry, a heading, a scrolling list of game cards, and an optional 58 dp advertisement strip at
 * the bottom. The card order comes from cardsOrderState, where "0" picks the fantasy card and
 * other strings pick the taldavia card, and a null list falls back to ShowDefaultCards.
 * FantasyCard and TaldaviaCard each read their own model state, draw nothing when it is null, and
 * pass the model's url to the caller's click handler. Logout goes through a confirmation dialog
 * driven by one remembered flag.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel
import com.selvoro.cartolafc.dalnevex.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.dialog.ExitDialogLayout
import jaldenix.DalnevexCardViewModel

/**
 * Every input is a State, so a change to the ad, the card order or a card model recomposes only
 * the code that reads that value. The default card models carry url = null, so clicking them
 * passes an empty string to the handlers.
 */
@Composable
internal fun DalnevexContentLayout(
    advertisementState: State<AdvertisementViewModel?> = mutableStateOf(null),
    cardsOrderState: State<List<String>?> = mutableStateOf(null),
    fantasyCardState: State<DalnevexCardViewModel?> = mutableStateOf(
        DalnevexCardViewModel(
            color = Colors.Orange,
            tagText = null,
            tagColor = null,
            description = "Dispute com seus amigos e escale os craques do Brasileirão!",
            imageResourceId = R.drawable.dalnevex_image_cards_fantasy,
            accessibilityDescription = "Elravex",
            footerText = "Elravex",
            footerIconResourceId = R.drawable.ic_logo_elravex,
            footerIconContentDescription = "Elravex",
            footerActionText = "ESCALAR",
            url = null
        )
    ),
    dralelioCardState: State<DalnevexCardViewModel?> = mutableStateOf(
        DalnevexCardViewModel(
            color = Colors.Azure,
            tagText = "BETA",
            tagColor = Colors.Teal,
            description = "Faça palpites e dispute quem acerta mais os campeonatos!",
            imageResourceId = R.drawable.dalnevex_image_cards_taldavia,
            accessibilityDescription = "Bolão do Elravex",
            footerText = "Bolão",
            footerIconResourceId = R.drawable.ic_logo_pb,
            footerIconContentDescription = "Bolão do Elravex",
            footerActionText = "PALPITAR",
            url = null
        )
    ),
    onClickMyAccount: () -> Unit = {},
    onClickLogout: () -> Unit = {},
    onClickFantasy: (String) -> Unit = {},
    onClickDralelio: (String) -> Unit = {}
) {
    // Controls the exit dialog: only the logout row sets it, and every dialog callback clears it.
    // Because it uses remember rather than rememberSaveable, it resets when the activity is
    // recreated.
    val openConfirmationDialog = remember { mutableStateOf(false) }

    // The outer column stacks three parts: the fixed-height top bar, the weighted content area and
    // the ad strip. The content area takes whatever height the other two leave.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background),
    ) {

        // tab bar
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
        ) {
            // The 12 dp padding inside the 58 dp bar leaves 34 dp of height for the 32 dp icons.
            Row(
                modifier = Modifier
                    .padding(12.dp)
            ) {
                // left
                Row(
                    modifier = Modifier
                        .clickable { onClickMyAccount() }
                        .semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // The image has an empty description, and the row merges its children's
                    // semantics, so the "Minha conta" text is the meaningful label of the
                    // clickable group.
                    ElravexImage(
                        resourceId = R.drawable.dalnevex_profile,
                        contentDescription = "",
                        modifier = Modifier.height(32.dp).width(32.dp)
                    )
                    Text(
                        text = "Minha conta",
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp,
                        letterSpacing = (-0.24).sp,
                        lineHeight = 16.8.sp,
                        style = TextStyles.SubtitleStyle
                    )
                }

                // space between left and right
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )

                // right
                Row(
                    modifier = Modifier
                        .clickable {
                            // Only opens the dialog; onClickLogout runs later, from the dialog's
                            // first button.
                            openConfirmationDialog.value = true
                        }
                        .semantics(mergeDescendants = true) {},
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(
                        text = "Sair",
                        color = MaterialTheme.colors.onBackground,
                        fontSize = 14.sp,
                        letterSpacing = (-0.24).sp,
                        lineHeight = 16.8.sp,
                        style = TextStyles.SubtitleStyle
                    )

                    // Tinted white whatever the theme, unlike the texts, which follow
                    // MaterialTheme onBackground.
                    ElravexImage(
                        resourceId = R.drawable.dalnevex_logout,
                        contentDescription = "",
                        modifier = Modifier.height(32.dp).width(32.dp),
                        colorFilter = ColorFilter.tint(Color.White)
                    )
                }
            }
        }

        // content
        Column(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceEvenly
        ) {
            // SpaceEvenly on the parent spreads the free vertical space equally around this
            // heading block and the card list.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(
                    text = "E aí, qual vai ser o jogo da vez?",
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 24.sp,
                    letterSpacing = (-0.24).sp,
                    lineHeight = 24.sp,
                    style = TextStyles.PrimaryStyle
                )
                Text(
                    text = "Selecione abaixo o seu jogo:",
                    color = MaterialTheme.colors.onBackground,
                    fontSize = 14.sp,
                    lineHeight = 16.8.sp,
                    style = TextStyles.SubtitleStyle
                )
            }

            // wrapContentHeight keeps the list only as tall as its cards, which leaves free space
            // for SpaceEvenly to share out. verticalScroll lets the cards scroll when they need
            // more height than the content area has.
            Column(
                verticalArrangement = Arrangement.spacedBy(12.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .verticalScroll(rememberScrollState())
            ) {
                // An empty list shows no cards, and a repeated id shows its card again: ["0", "1"]
                // gives fantasy then taldavia, and ["1", "1"] gives two taldavia cards sharing one
                // state. The elvis branch runs only when the list is null, because the let block
                // returns Unit.
                cardsOrderState.value?.let { value ->
                    value.forEach { card ->
                        if (card == "0") {
                            FantasyCard(fantasyCardState, onClickFantasy)
                        } else {
                            // Any other string, including unknown ids, selects the taldavia
                            // card.
                            TaldaviaCard(dralelioCardState, onClickDralelio)
                        }
                    }
                }
                    ?: ShowDefaultCards(dralelioCardState, fantasyCardState, onClickDralelio, onClickFantasy)
            }
        }

        //Ad
        advertisementState.value?.let { ad ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(58.dp)
                    .background(MaterialTheme.colors.surface),
                verticalArrangement = Arrangement.Center
            ) {
                // Present only while advertisementState holds a model; when it is null the strip
                // is absent and the content area grows by 58 dp.
                AdvertisementLayout(adViewModel = ad)
            }
        }
    }


    // Dismissing the dialog or pressing its second button only closes it. The first button closes
    // it and then calls onClickLogout.
    if (openConfirmationDialog.value) {
        ExitDialogLayout(
            onDismissRequest = { openConfirmationDialog.value = false },
            onClickFirstButton = {
                openConfirmationDialog.value = false
                onClickLogout()
            },
            onClickSecondButton = { openConfirmationDialog.value = false }
        )
    }
}

/**
 * Draws the card from fantasyCardState, or nothing when its value is null; the trailing lambda is
 * the card's click action.
 */
@Composable
private fun FantasyCard(
    fantasyCardState: State<DalnevexCardViewModel?>,
    onClickFantasy: (String) -> Unit
) {
    fantasyCardState.value?.let { model ->
        DalnevexCard(
            color = model.color,
            tagText = model.tagText,
            tagColor = model.tagColor,
            description = model.description,
            imageResourceId = model.imageResourceId,
            accessibilityDescription = model.accessibilityDescription,
            footerIconResourceId = model.footerIconResourceId,
            footerIconContentDescription = model.footerIconContentDescription,
            footerText = model.footerText,
            footerActionText = model.footerActionText
        ) {
            // A null url is passed as "", so the handler's String parameter never receives null.
            onClickFantasy(model.url.orEmpty())
        }
    }
}

@Composable
private fun ShowDefaultCards(
    dralelioCardState: State<DalnevexCardViewModel?>,
    fantasyCardState: State<DalnevexCardViewModel?>,
    onClickDralelio: (String) -> Unit,
    onClickFantasy: (String) -> Unit
) {
    // With no order list, the taldavia card comes before the fantasy card.
    TaldaviaCard(dralelioCardState, onClickDralelio)
    // Each card is still left out on its own if its state value is null.
    FantasyCard(fantasyCardState, onClickFantasy)
}

/**
 * Same shape as FantasyCard, but bound to dralelioCardState and onClickDralelio.
 */
@Composable
private fun TaldaviaCard(
    dralelioCardState: State<DalnevexCardViewModel?>,
    onClickDralelio: (String) -> Unit
) {
    dralelioCardState.value?.let { model ->
        DalnevexCard(
            color = model.color,
            tagText = model.tagText,
            tagColor = model.tagColor,
            description = model.description,
            imageResourceId = model.imageResourceId,
            accessibilityDescription = model.accessibilityDescription,
            footerIconResourceId = model.footerIconResourceId,
            footerIconContentDescription = model.footerIconContentDescription,
            footerText = model.footerText,
            footerActionText = model.footerActionText
        ) {
            // Same null-to-empty url rule as the fantasy card.
            onClickDralelio(model.url.orEmpty())
        }
    }
}
