/*
 * Hosts the news banner layout in an Android View and forwards taps on it to the onClick callback,
 * with padding around it.
 */
package com.selvoro.cartolafc.lineupview.gamification.news.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class LineUpGamificationNewsComposeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs) {
    /**
     * Read at tap time, so it can be set or replaced after the view is attached; null makes taps
     * do nothing.
     */
    var onClick: (() -> Unit)? = null
    @Composable
    override fun Content() {
        ElravexTheme {
            // padding comes before clickable, so only the banner inside the padding responds to
            // taps, not the margin.
            LineUpGamificationNewsLayout(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 2.dp)
                    .clickable(onClick = { onClick?.invoke() }),
            )
        }
    }
}
