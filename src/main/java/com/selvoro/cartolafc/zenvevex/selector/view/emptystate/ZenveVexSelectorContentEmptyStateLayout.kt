/*
 * Builds the selector's empty-state screen. A column fills all available space and centers an
 * illustration, an explanatory message and a full-width button, with 16dp horizontal margins. The
 * button is the only interactive element and forwards to the caller's onClick. Its default is a
 * no-op, which lets the preview render without wiring.
 */
package com.selvoro.cartolafc.zenvevex.selector.view.emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.zenvevex.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.Colors
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * Renders the layout inside ElravexTheme with the default no-op click handler.
 */
@Preview(showBackground = true)
@Composable
internal fun ZenveVexSelectorContentEmptyStateLayoutDefaultPreview() {
    ElravexTheme {
        ZenveVexSelectorContentEmptyStateLayout()
    }
}

/**
 * The suppression covers the literal dp and sp sizes below.
 */
@Suppress("MagicNumber")
@Composable
fun ZenveVexSelectorContentEmptyStateLayout(
    onClick: () -> Unit = {}
) {
    // Arrangement.Center only has an effect because fillMaxSize gives the column the whole height.
    // A wrapping column would leave the group at the top.
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
    ) {
        ElravexImage(
            resourceId = R.drawable.ic_empty_state_default,
            contentDescription = "Ilustração de uma prancheta na cor preta com prendedor de folhas na cor laranja prendendo algumas algumas folhas de papel na cor branca."
        )
        Text(
            text = "Por enquanto, você não tem Super Cards para serem exibidos! O seu deck será gerado no final da temporada, e você poderá acessá-los por aqui.",
            modifier = Modifier.padding(top = 24.dp),
            color = Colors.Slate,
            fontSize = 14.sp,
            style = TextStyles.TitleStyle,
            textAlign = TextAlign.Center
        )
        // fillMaxWidth stretches the button to the column width minus the 16dp side padding. Its
        // 24dp top gap matches the one above the text.
        ElravexButton(
            text = "CONHEÇA OS CARDS",
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp)
        )
    }
}
