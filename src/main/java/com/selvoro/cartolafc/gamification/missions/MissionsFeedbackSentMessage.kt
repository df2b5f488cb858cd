/*
 * Shows a centered thank-you card and clears feedbackSentState back to null five seconds after the
 * card enters composition.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles
import kotlinx.coroutines.delay

@Composable
fun MissionsFeedbackSentMessage(feedbackSentState: MutableState<Boolean?>) {
    Card(
        modifier = Modifier.padding(top = 16.dp),
        border = BorderStroke(1.dp, MaterialTheme.colors.primary),
        elevation = 0.dp
    ) {
        // Hides the message again after five seconds
        LaunchedEffect(Unit) {
            // LaunchedEffect(Unit) runs once per entry into composition, so recompositions do not
            // restart the 5000 ms wait. If the card leaves composition first, the coroutine is
            // cancelled and the state is not reset here.
            delay(5000)
            feedbackSentState.value = null
        }
        Text(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            text = "Agradecemos o seu feedback!",
            style = TextStyles.SubtitleStyle,
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
        )
    }
}
