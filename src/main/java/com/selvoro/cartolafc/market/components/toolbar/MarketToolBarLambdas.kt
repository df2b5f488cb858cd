/*
 * Holds composable lambdas for the market toolbar. Three of them draw icons (back, search, games
 * calendar), each tinted with the theme's primary color. The fourth renders MarketToolBarComponent
 * with its own remembered text state.
 */
package com.selvoro.cartolafc.market.components.toolbar

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.market.R

val backArrowIconLambda = @Composable {
    Icon(
        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
        contentDescription = "Voltar",
        tint = MaterialTheme.colors.primary
    )
}

val searchIconLambda = @Composable {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = "Buscar",
        tint = MaterialTheme.colors.primary
    )
}

val gamesIconLambda = @Composable {
    Icon(
        painter = painterResource(R.drawable.baseline_calendar_today_24),
        contentDescription = "Tabela de jogos",
        tint = MaterialTheme.colors.primary
    )
}

val toolBarStateLambda = @Composable {
    // remember keeps the same MutableState across recompositions, so any value written to it
    // persists; it starts as an empty string.
    val state = remember { mutableStateOf("") }
    MarketToolBarComponent(
        textFieldState = state,
        leadingIcon = {},
        returnHandle = {},
        trailingIcon = {},
        displaySearchBar = {},
        onSearch = {}
    )
}
