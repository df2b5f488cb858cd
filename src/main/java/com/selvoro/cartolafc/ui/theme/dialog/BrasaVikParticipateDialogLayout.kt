/*
 * Shows a modal dialog that asks the user to accept a sponsored league's award rules, driven by
 * two view-model properties. regulationUrl decides whether the "Ler Regulamento" link is shown,
 * and it is the value handed to onClickSeeRegulation. isUnderAged changes both button labels and
 * turns off the accept button. Every action goes to a callback supplied by the caller, and each
 * callback defaults to a no-op, so the layout keeps no state of its own and does no navigation.
 */
package com.selvoro.cartolafc.ui.theme.dialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Closing the dialog with back press or an outside tap calls onDismissRequest, not either button
 * callback, so a caller that treats dismissal as declining must handle it there too.
 */
@Composable
fun BrasaVikParticipateDialogLayout(
    viewModel: SponsoredLeagueParticipateViewModel,
    onDismissRequest: () -> Unit = {},
    onClickSeeRegulation: (url: String) -> Unit = {},
    onClickFirstButton: () -> Unit = {},
    onClickSecondButton: () -> Unit = {}
) {
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true)
    ) {
        Surface(
            shape = MaterialTheme.shapes.medium
        ) {
            Column(
                modifier = Modifier.padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                ElravexImage(
                    resourceId = R.drawable.ic_medals,
                    contentDescription = "Ilustração de medalhas de ouro, prata e bronze")

                Text(
                    text = "Regulamento da Premiação",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.PrimaryStyle
                )

                Text(
                    text = "Ao continuar, você aceita fornecer os dados para participar da promoção e as condições de participação descritas no Regulamento.",
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colors.secondary,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // The link is composed only when a URL exists; when it is null the column skips
                // it, and the first button follows the body text with its own 24 dp top padding.
                if (viewModel.regulationUrl != null) {
                    Text(
                        text = "Ler Regulamento",
                        modifier = Modifier
                            .padding(top = 14.dp)
                            .clickable(
                                onClick = {
                                    onClickSeeRegulation(viewModel.regulationUrl)
                                }),
                        color = MaterialTheme.colors.primary,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Center,
                        style = TextStyles.PrimaryStyle
                    )
                }

                // Worked out on each recomposition from the same flag as the labels. For example,
                // isUnderAged = true gives isEnabled = false and the label "SOMENTE +18 ANOS", so
                // the accept action is shown as age-restricted and is passed as disabled.
                val isEnabled = !viewModel.isUnderAged

                ElravexButton(
                    text = if (viewModel.isUnderAged) "SOMENTE +18 ANOS" else "ACEITO PARTICIPAR",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    enabled = isEnabled,
                    colors = ButtonColorEnum.ORANGE,
                    onClick = {
                        onClickFirstButton()
                    })

                // This button is always passed enabled = true. For under-aged users its label
                // becomes "SAIR", which makes it the only enabled button in the dialog.
                ElravexButton(
                    text = if (viewModel.isUnderAged) "SAIR" else "NÃO ACEITO PARTICIPAR",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 12.dp),
                    enabled = true,
                    colors = ButtonColorEnum.WHITE,
                    onClick = {
                        onClickSecondButton()
                    })
            }
        }
    }
}

/**
 * Design-time preview only; it wraps the layout in ElravexTheme and builds a sample view model
 * with an adult user, so both enabled-state buttons render with their acceptance labels.
 */
@Preview
@Composable
private fun DefaultPreview() {
    ElravexTheme {
        BrasaVikParticipateDialogLayout(
            viewModel = SponsoredLeagueParticipateViewModel(
                regulationUrl = "",
                isUnderAged = false,
                serviceId = 0,
                leagueName = "",
                zaldavanUrl = "",
                leagueSlug = "",
                leagueId = 0
            )
        )
    }
}
