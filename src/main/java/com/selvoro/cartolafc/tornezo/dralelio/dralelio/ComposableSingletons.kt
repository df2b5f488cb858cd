/*
 * Holds two composable lambdas as fixed values inside nested objects, so the same instances can be
 * reused wherever a lazy-list title item or a snackbar host slot is needed. The title lambda has
 * LazyItemScope as its receiver, so it can only run as an item of a lazy list. The host lambda
 * forwards its state to ElravexSnackBarHost.
 */
package com.selvoro.cartolafc.tornezo.dralelio.dralelio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selvoro.cartolafc.ui.theme.headlineTextStyle
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

internal object ComposableSingletons {
	/**
	 * Callers reach both lambdas through ComposableSingletons.DralelioActivityKt.
	 */
	internal object DralelioActivityKt {
		// Title item shown above the classification list
		val rankingsTitleLambda: @Composable LazyItemScope.() -> Unit = {
			Text(
				text = "CLASSIFICAÇÃO",
				modifier = Modifier
					.padding(16.dp)
					.fillMaxWidth(),
				color = MaterialTheme.colors.onSurface,
				fontSize = 32.sp,
				fontStyle = FontStyle.Italic,
				textAlign = TextAlign.Center,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = headlineTextStyle
			)
		}

		/**
		 * Takes the SnackbarHostState to show and hands it to ElravexSnackBarHost unchanged.
		 */
		val snackbarHostLambda: @Composable (SnackbarHostState) -> Unit = { state ->
			ElravexSnackBarHost(state)
		}
	}
}
