/*
 * Draws the body of the empty state shown when a friend has no Super Cards. It stacks an
 * illustration above a centered message in a padded column. FriendsEmptyStateLayout uses this
 * value as its Surface content.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * The column stacks its children from the top and centers each one horizontally, inset 20 dp on
 * every side.
 */
internal val EmptyStateLayoutContentLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The illustration comes first, so the message is drawn beneath it.
        ElravexImage(
            resourceId = R.drawable.pre_super_cards_popup_onboarding_01,
            contentDescription = "Imagem de 3 cards em formato de leque",
        )

        // The trailing newline adds an empty line below the message, and the 24 dp top padding
        // separates it from the image. The explicit color and fontSize override the matching
        // values in TitleStyle.
        Text(
            text = "Seu amigo n\u00e3o possui Super Cards.\n",
            modifier = Modifier.padding(
                top = 24.dp,
            ),
            color = MaterialTheme.colors.primary,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            style = TitleStyle,
        )
    }
}
