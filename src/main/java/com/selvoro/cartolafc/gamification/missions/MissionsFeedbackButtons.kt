/*
 * Renders the feedback row on the missions screen: a question on the left and two 44dp buttons,
 * thumbs-down then thumbs-up. Both buttons run the same click sequence, and only the action value
 * differs. Each sets the shared feedbackSentState to true, then builds a gamification review event
 * and sends it through two channels of the activity's analyticsController, and finally calls
 * controller.feedbackSent(). MissionsFeedbackSentMessage later resets the same state to null.
 */
package com.selvoro.cartolafc.gamification.missions

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbDown
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.ThemeShapes
import events.TrackingEvent

@Composable
fun MissionsFeedbackButtons(
    feedbackSentState: MutableState<Boolean?>,
    activity: MissionsActivity
) {
    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the text whatever width the buttons and gaps leave. If the row gets
        // 360dp, it loses 32dp of padding, 88dp of buttons and 24dp of spacing, so the question
        // wraps within 216dp.
        Text(
            text = "O que você achou de participar das Missões do Elravex?",
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colors.onSurface,
            fontSize = 14.sp,
            lineHeight = 18.sp,
            style = TextStyles.SubtitleStyle
        )

        // Each event is reported twice: once as a built TrackingEvent, and once through
        // config.trackEvent with the same category, action and label and null in the third slot.
        Button(
            onClick = {
                feedbackSentState.value = true
                val tracker = activity.analyticsController
                val builder = TrackingEvent.Builder()
                val category = Category.GAMIFICATION
                builder.category = category.value
                val action = Action.REVIEW_NEGATIVE
                builder.action = action.value
                val label = Label.GAMIFICATION_REVIEW
                builder.label = label.value
                tracker.tracker.track(builder.build())
                tracker.config.trackEvent(category.value, action.value, null, label.value)
                activity.controller.feedbackSent()
            },
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
            shape = ThemeShapes.shapes.large,
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier
                .size(44.dp)
        ) {
            // Start and top padding of 2dp nudge the glyph right and down. contentPadding is zero
            // above because the default inner padding would leave too little room for a 24dp icon
            // in a 44dp button.
            Icon(
                modifier = Modifier.padding(2.dp, 2.dp, 0.dp, 0.dp),
                imageVector = Icons.Filled.ThumbDown,
                contentDescription = null
            )
        }

        // This handler matches the thumbs-down one except for Action.REVIEW_POSITIVE, so any
        // change to the tracking sequence must be made in both.
        Button(
            onClick = {
                feedbackSentState.value = true
                val tracker = activity.analyticsController
                val builder = TrackingEvent.Builder()
                val category = Category.GAMIFICATION
                builder.category = category.value
                val action = Action.REVIEW_POSITIVE
                builder.action = action.value
                val label = Label.GAMIFICATION_REVIEW
                builder.label = label.value
                tracker.tracker.track(builder.build())
                tracker.config.trackEvent(category.value, action.value, null, label.value)
                activity.controller.feedbackSent()
            },
            border = BorderStroke(1.dp, MaterialTheme.colors.onBackground),
            colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
            shape = ThemeShapes.shapes.large,
            contentPadding = PaddingValues(0.dp),
            modifier = Modifier
                .size(44.dp)
        ) {
            // Here the 2dp goes to start and bottom, nudging the thumbs-up right and up, which
            // mirrors the thumbs-down offset.
            Icon(
                modifier = Modifier.padding(2.dp, 0.dp, 0.dp, 2.dp),
                imageVector = Icons.Filled.ThumbUp,
                contentDescription = null
            )
        }
    }
}
