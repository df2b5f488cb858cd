/*
 * Builds the market screen's top bar, which switches between a title and an athlete search field.
 * The caller owns the search text in a MutableState, while this composable keeps its own flag for
 * whether search is open. Tapping the search icon opens the field and hides that icon. Typing
 * writes the caller's state and then notifies the caller. Back either closes the field and clears
 * the text, or leaves the screen. The calendar button is shown in both modes.
 */
package com.selvoro.cartolafc.market.components.toolbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.searchTextField

@Composable
fun MarketToolBarComponent(
    textFieldSearchAthleteNameState: MutableState<String>,
    onSearchAthleteNameValueChanged: () -> Unit,
    onSearchAthleteIconClick: () -> Unit,
    onBackFromTextField: () -> Unit,
    onFinishedCalled: () -> Unit,
    onCalendarClicked: () -> Unit
) {

    // Remembered locally, so the caller cannot open or close search directly and only learns of
    // changes through the callbacks. The flag resets to closed if this composable leaves the
    // composition.
    val searchEnabledState = remember {
        mutableStateOf(false)
    }

    TopAppBar(
        title = {
            if (!searchEnabledState.value) {
                Text(
                    text = "MERCADO",
                    style = ElravexTypography.toolbarTitleStyle.copy(fontSize = 18.sp)
                )
            } else {
                // The new text is stored in the caller's state before
                // onSearchAthleteNameValueChanged runs, so that callback already reads the updated
                // query.
                searchTextField(
                    Modifier.padding(vertical = 4.dp),
                    placeholder = "Nome do atleta",
                    text = textFieldSearchAthleteNameState.value,
                    singleLine = true,
                    onValueChange = {
                        textFieldSearchAthleteNameState.value = it
                        onSearchAthleteNameValueChanged()
                    }
                )
            }
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    // Back closes the search field first; otherwise it leaves the screen
                    if (searchEnabledState.value) {
                        searchEnabledState.value = false
                        // The text is cleared before onBackFromTextField runs, so a query such as
                        // "abc" is already "" when the callback reads the state.
                        textFieldSearchAthleteNameState.value = ""
                        onBackFromTextField()
                    } else {
                        onFinishedCalled()
                    }
                }
            ) {
                backArrowIcon()
            }
        },
        actions = {
            if (!searchEnabledState.value) {
                // This button exists only while search is closed, so opening search cannot be
                // triggered again while the field is showing.
                IconButton(onClick = {
                    searchEnabledState.value = true
                    onSearchAthleteIconClick()
                }) {
                    searchIcon()
                }
            }
            IconButton(onClick = onCalendarClicked) {
                gamesIcon()
            }
        },
        backgroundColor = ElravexColors.toolbarBackground,
        elevation = 0.dp
    )

}
