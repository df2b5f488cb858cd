/*
 * Draws one row of a classification list, laid out left to right as an optional position, the name
 * and an optional score, with 16dp gaps and vertical centring. The background depends on whether
 * the item is the user's own. A preview renders the row with sample default data inside the app
 * theme.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio.classification

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.AppTheme
import com.selvoro.cartolafc.ui.theme.bodyTextStyle
import com.selvoro.cartolafc.ui.theme.headlineTextStyle

import model.ClassificationItem

/**
 * The default item lets the function be called with no arguments, as the preview does.
 */
@Composable
fun ClassificationItemLayout(
	modifier: Modifier = Modifier,
	item: ClassificationItem = ClassificationItem(
		score = "9999",
		name = "Cartoleirãozinho FC de mais da conta uhul",
		position = "99º",
		isUserSelfItem = true
	)
) {
	Row(

		modifier = modifier
			.fillMaxWidth()
			.wrapContentHeight()
			// The user's own entry is highlighted
			.background(if (item.isUserSelfItem) MaterialTheme.colors.a() else Color.g)
			.clickable {}
			.padding(horizontal = 16.dp, vertical = 8.dp),
		horizontalArrangement = Arrangement.spacedBy(16.dp),
		verticalAlignment = Alignment.CenterVertically
	) {
		// Position and score are nullable; when null, their Text is left out and no gap is
		// reserved for it.
		item.position?.let { value ->
			Text(
				text = value,
				modifier = Modifier,
				color = MaterialTheme.colors.f(),
				fontSize = 16.sp,
				style = bodyTextStyle
			)
		}
		// Weight 1 with fill gives the name whatever width position and score leave, so a long
		// name is cut to one line with an ellipsis.
		Text(
			text = item.name,
			modifier = Modifier
				.weight(1f, true),
			color = MaterialTheme.colors.f(),
			fontSize = 16.sp,
			maxLines = 1,
			overflow = TextOverflow.Ellipsis,
			style = bodyTextStyle
		)
		item.score?.let { value ->
			Text(
				text = value,
				color = MaterialTheme.colors.f(),
				fontSize = 30.sp,
				style = headlineTextStyle
			)
		}
	}
}

@Preview
@Composable
fun ClassificationItemPreview() {
	AppTheme {
		ClassificationItemLayout()
	}
}
