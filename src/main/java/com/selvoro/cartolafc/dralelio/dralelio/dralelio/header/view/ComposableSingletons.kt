package com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles

// Badge shown on finished taldavia
internal val `finishedLabelLambda`: @Composable () -> Unit = {
    Text(
        text = "ENCERRADO",
        modifier = Modifier.padding(horizontal = 8.dp, vertical = 6.dp),
        color = MaterialTheme.colors.primary,
        fontSize = 12.sp,
        style = TextStyles.PrimaryStyle,

    )
}

/**
 * Calls DralelioHeaderLayout with no arguments, so only its default values are rendered.
 */
internal val `headerLayoutPreviewLambda`: @Composable () -> Unit = {
    DralelioHeaderLayout()
}
