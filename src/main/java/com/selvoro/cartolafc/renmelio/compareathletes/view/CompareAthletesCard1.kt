/*
 * Draws the top of the athlete search screen: the orange toolbar above a full-width, single-line
 * search field. The field shows the text held in textFieldValue and sends each edit through
 * CompareAthletesTextChange, which gets the same state and the activity.
 */
package com.selvoro.cartolafc.renmelio.compareathletes.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun CompareAthletesCard1(textFieldValue: MutableState<String>, activity: CompareAthletesActivity) {

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back action comes from ToolbarBackClick, built with the activity.
        ElravexOrangeToolbar(
            onBackClickListener = ToolbarBackClick(activity),
            title = "Buscar atleta para comparar"
        )

        // The focused and unfocused indicator colors are both set to the background color. This
        // keeps the underline matched to the screen in either state, while the field itself uses
        // the surface color.
        TextField(
            value = textFieldValue.value,
            onValueChange = CompareAthletesTextChange(textFieldValue, activity),
            modifier = Modifier
                .fillMaxWidth(),
            textStyle = TextStyles.TitleStyle,
            placeholder = searchPlaceholderLambda,
            trailingIcon = searchIconLambda(activity),
            singleLine = true,
            colors = TextFieldDefaults.textFieldColors(
                cursorColor = MaterialTheme.colors.onBackground,
                backgroundColor = MaterialTheme.colors.surface,
                unfocusedIndicatorColor = MaterialTheme.colors.background,
                focusedIndicatorColor = MaterialTheme.colors.background
            )
        )
    }
}
