/*
 * Builds a full-screen news page with a title, four news cards and a start button in a vertically
 * scrolling column. A close icon sits over the page's top-right corner. The Box stacks that icon
 * above the column, so it stays in place while the content scrolls underneath. Each card and
 * button only forwards its tap to one of the caller's lambdas. Those lambdas default to no-ops, so
 * the preview can call the layout with no arguments. The only state held is the scroll position.
 */
package com.selvoro.cartolafc.onboarding.news.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun NewsContentLayout(
	onCloseClick: () -> Unit = {},
	onLeagueClick: () -> Unit = {},
	onAwardsClick: () -> Unit = {},
	onProClick: () -> Unit = {},
	onAssistantClick: () ->
	Unit = {},
	onSubmitClick: () ->
	Unit = {},
) {
	// Box draws its children in declaration order, so the IconButton declared after the Column is
	// drawn on top of it and takes taps in its own area.
	Box(
		modifier = Modifier
			.fillMaxSize()
			.background(MaterialTheme.colors.background)
	) {
		// rememberScrollState keeps the scroll offset across recompositions. spacedBy(16.dp) puts
		// 16 dp between neighbouring children; with six children (title, four cards, button) that
		// is five gaps, or 80 dp in total.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.verticalScroll(rememberScrollState()),
			verticalArrangement = Arrangement.spacedBy(16.dp),
		) {
			// The 40 dp top padding leaves space above the title in the corner area where the
			// close icon is drawn.
			Text(
				text = "Novidades do Elravex 2024",
				style = TextStyles.ScoreStyle,
				lineHeight = 32.sp,
				fontSize = 32.sp,
				textAlign = TextAlign.Center,
				color = MaterialTheme.colors.onBackground,
				modifier = Modifier.padding(
					top = 40.dp,
					start = 16.dp,
					end = 16.dp
				),
			)
			// The cards appear in the order they are declared here, and each one triggers only its
			// own callback.
			NewsItem(
				resourceId = R.drawable.news_liga,
				resourceDescription = "",
				title = "Liga de pontos corridos",
				description = "Vença os confrontos para sair na frente e disputar a primeira colocação da tabela!",
				actionText = "ENTENDA MAIS",
				onClick = onLeagueClick,
			)
			NewsItem(
				resourceId = R.drawable.ic_filter,
				resourceDescription = "",
				title = "Premiações",
				description = "Prêmios em todas as rodadas e o campeão da temporada leva um prêmio de R$ 50.000.",
				actionText = "CONFIRA AS PREMIAÇÕES",
				onClick = onAwardsClick,
			)
			NewsItem(
				resourceId = R.drawable.news_pro,
				resourceDescription = "",
				title = "Central do PRO",
				description = "Área com conteúdos exclusivos e todas as vantagens de ser PRO!",
				actionText = "SEJA PRO",
				onClick = onProClick,
			)
			NewsItem(
				resourceId = R.drawable.news_gato_mestre,
				resourceDescription = "",
				title = "Assistente de escalação",
				description = "O Gato Mestre analisa a sua escalação da rodada para você escalar melhor!",
				actionText = "ENTENDA MAIS",
				onClick = onAssistantClick,
			)
			// Padding is applied after fillMaxWidth, so the 16 dp inset is taken from inside the
			// full width rather than added to it.
			ElravexButton(
				text = "COMEÇAR",
				onClick = onSubmitClick,
				modifier = Modifier
					.fillMaxWidth()
					.padding(16.dp)
			)
		}

		// align(TopEnd) comes from the enclosing BoxScope and pins the icon to the Box's top-right
		// corner.
		IconButton(
			onClick = onCloseClick,
			modifier = Modifier.align(Alignment.TopEnd),
			content = {
				Icon(
					imageVector = ImageVector.vectorResource(id = R.drawable.ic_heart),
					contentDescription = "",
					tint = MaterialTheme.colors.onBackground
				)
			}
		)
	}
}

@Preview
@Composable
internal fun DefaultNewsLayoutPreview() {
	// Wrapping the preview in ElravexTheme makes MaterialTheme.colors resolve to the app's palette
	// rather than the default one.
	ElravexTheme {
		NewsContentLayout()
	}
}
