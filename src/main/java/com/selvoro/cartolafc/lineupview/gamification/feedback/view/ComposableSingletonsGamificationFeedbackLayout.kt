/*
 * Holds the composable lambdas for the lineup gamification feedback. The main content is a column
 * with a full-width surface-colored header row (start icon, mission update title, end icon) above
 * a centered, primary-colored message. The message is an annotated string that bolds its two key
 * phrases. A separate lambda simply renders the feedback layout.
 */
package com.selvoro.cartolafc.lineupview.gamification.feedback.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles

internal val gamificationFeedbackContent: @Composable () -> Unit = {
    Column {
        // The header is padded only vertically, and its icons and title are centered on the row's
        // vertical axis.
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.surface, RectangleShape)
                .padding(vertical = 4.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Null content description marks these icons as decorative for accessibility.
            ElravexImage(R.drawable.ic_mission_update_start, null)
            Text(text = "ATUALIZAÇÃO DA MISSÃO", modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                    color = MaterialTheme.colors.onSurface, fontSize = 14.sp,
                    style = TextStyles.PrimaryStyle)
            ElravexImage(R.drawable.ic_mission_update_end, null)
        }
        // Bold spans reuse PrimaryStyle's font weight, while the surrounding text keeps TitleStyle
        // from the Text below.
        val text = buildAnnotatedString {
            append("Uhu! Você teve")
            withStyle(SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                append(" +1 escalação ")
            }
            append("registrada na missão")
            withStyle(SpanStyle(fontWeight = TextStyles.PrimaryStyle.fontWeight)) {
                append(" Escale seu time")
            }
            append(". Mantenha o ritmo! 🎉")
        }
        Text(text = text, modifier = Modifier.padding(16.dp),
                color = MaterialTheme.colors.primary, textAlign = TextAlign.Center,
                style = TextStyles.TitleStyle)
    }
}

/**
 * Wraps the layout so it can be passed wherever a plain composable lambda is expected.
 */
internal val gamificationFeedbackLayoutContent: @Composable () -> Unit = {
    GamificationFeedbackLayout()
}
