/*
 * Builds the sponsor-choice screen: an optional one-shot animation, an instruction line, a chest
 * list and an arm list drawn from the same sponsors, and a confirm button. Each list receives its
 * own selected id, plus the other list's selected id as its blocked id. As a result, a sponsor
 * picked for one slot shows as blocked in the other, and preventing a duplicate pick on click is
 * left to the callbacks. The ids, the enabled flag and the animation flag all come from the
 * caller, and taps are reported through callbacks without changing anything here.
 */
package com.selvoro.cartolafc.sponsors.registration.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The caller's modifier comes before this layout's own fill, padding and scroll, so callers can
 * add to them but not remove them. enabled controls only the button; both lists stay clickable
 * regardless.
 */
@Composable
fun SponsorRegistrationLayout(
    modifier: Modifier = Modifier,
    sponsors: List<SponsorViewModel>,
    selectedChestSponsorId: Int?,
    selectedArmSponsorId: Int?,
    onClickRegulation: (String) -> Unit,
    onClickChestSponsor: (SponsorViewModel) -> Unit,
    onClickArmSponsor: (SponsorViewModel) -> Unit,
    onClickButton: () -> Unit,
    enabled: Boolean,
    showStepAnimation: Boolean
) {
    // The column scrolls vertically because two card rows with their descriptions and links can
    // exceed the screen height, while each row scrolls horizontally inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Animação Lottie
        if (showStepAnimation) {
            // The composition is loaded only while showStepAnimation is true. It stays null until
            // loading finishes, and LottieAnimation draws nothing until then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.animation_sponsor_selection))
            // iterations = 1 plays the animation a single time instead of looping it.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 8.dp),
                iterations = 1
            )
        }

        // Texto instrucional
        Text(
            text = "Escolha entre as opções e conheça as vantagens exclusivas de cada patrocinador",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            color = MaterialTheme.colors.onSurface,
            fontSize = 16.sp,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
            style = TextStyles.TitleStyle
        )

        // Lista de patrocinadores do peito
        SponsorList(
            title = "NO PEITO",
            sponsors = sponsors,
            selectedSponsorId = selectedChestSponsorId,
            blockedSponsorId = selectedArmSponsorId, // Bloqueia o patrocinador da manga se estiver selecionado
            onClickRegulation = onClickRegulation,
            onClickSponsorItem = onClickChestSponsor
        )

        // Lista de patrocinadores da manga
        SponsorList(
            title = "NA MANGA",
            sponsors = sponsors,
            selectedSponsorId = selectedArmSponsorId,
            blockedSponsorId = selectedChestSponsorId, // Bloqueia o patrocinador do peito se estiver selecionado
            onClickRegulation = onClickRegulation,
            onClickSponsorItem = onClickArmSponsor
        )

        // Botão de fechar contratos
        ElravexButton(
            text = "FECHAR CONTRATOS",
            onClick = onClickButton,
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth(),
            enabled = enabled,
            colors = ButtonColorEnum.GREEN
        )
    }
}
