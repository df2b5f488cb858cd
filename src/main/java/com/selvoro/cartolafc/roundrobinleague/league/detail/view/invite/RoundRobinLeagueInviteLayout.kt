/*
 * Shows a league invitation prompt: two centered lines of text above a row with accept and decline
 * buttons. The caller supplies both click callbacks and decides whether accept is enabled.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail.view.invite

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The decline button gets no enabled argument, so acceptButtonEnabled affects only the accept
 * button.
 */
@Composable
fun RoundRobinLeagueInviteLayout(
	onClickAccept: () -> Unit,
	onClickDecline: () -> Unit,
	acceptButtonEnabled: Boolean
) {
	// Fills the width but only wraps its content height; the 8dp spacing separates the two texts
	// and the button row, all centered horizontally.
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.wrapContentHeight()
			.padding(16.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {

		Text(
			text = "Você foi convocado!",
			color = MaterialTheme.colors.onSurface,
			fontSize = 16.sp,
			style = TextStyles.PrimaryStyle
		)

		Text(
			text = "Deseja participar da liga?",
			color = MaterialTheme.colors.secondary,
			fontSize = 14.sp,
			style = TextStyles.TitleStyle
		)

		// The 4dp top padding adds to the column's 8dp spacing, and the buttons sit 16dp apart,
		// top-aligned.
		Row(
			modifier = Modifier.padding(top = 4.dp),
			horizontalArrangement = Arrangement.spacedBy(16.dp),
			verticalAlignment = Alignment.Top
		) {

			ElravexButton(
				text = "ACEITAR",
				onClick = onClickAccept,
				enabled = acceptButtonEnabled,
				colors = ButtonColorEnum.GREEN
			)

			ElravexButton(
				text = "RECUSAR",
				onClick = onClickDecline,
				colors = ButtonColorEnum.RED
			)
		}
	}
}
