/*
 * Previews the animated floating status layout in its open partial scores state with randomized
 * sample data. The score is remembered and stays fixed across recompositions, while the cover,
 * split mode and percentage are drawn anew during composition; every callback is a no-op.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import kotlin.random.Random

@Preview(showBackground = true)
@Composable
fun LineUpPartialsPreview() {
    ElravexTheme {
        // Only the list is remembered; random() runs outside remember, so each recomposition may
        // pick another of the nine covers.
        val imageRes = remember {
            listOf(
                R.drawable.capa_info_rodadas,
                R.drawable.capa_substituicoes,
                R.drawable.capa_ordem_substitutos,
                R.drawable.capa_banners_escalacoes_salvas,
                R.drawable.capa_aviso_rodada_invalido,
                R.drawable.capa_banner_tutorial,
                R.drawable.capa_home_banners_acompanhar_partidas,
                R.drawable.capa_banner_negociacoes,
                R.drawable.capa_banner_escalacoes
            )
        }.random()

        // Two random digits are joined by fold into a two-character string that keeps a leading
        // zero: [0, 7] gives "0" then "07".
        val score = remember { List(2) {
            (0..9).random()
        }.fold("") { s1, s2 -> "$s1$s2" } }

        Row(Modifier.background(ElravexTheme.colors.uiBackgroundPrimary)) {
            AnimatedFloatingLineUpStatusLayout(
                modifier = Modifier.padding(12.dp),
                lineUpStatusState = LineUpStatusState.OpenPartialScoresState(
                    idCoverStatusRound = imageRes,
                    splitPartials = "${(PartialUiModel.SplitPartialsUiModel.values().toList()).random()}",
                    percentageRemaining = Random.nextInt(0, 100),
                    onSplitPartialsClick = {},
                    hasStatusBar = true
                ),
                onSaveButtonClick = {},
                onSubstituteOrderClick = {},
                onConfirmLineUp = {},
                onChangeConfirmationSwitchCheck = {},
                onConfirmCaptain = {},
                firstScore = score,
                onGoToRound = {},
                firstTeamName = "CAR",
                onPartialsClicked = {},
                onOpenBallNowClick = {},
            )
        }
    }
}
