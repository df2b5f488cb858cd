/*
 * Lets Android code based on classic Views embed a Compose banner. Content wraps the layout in
 * ElravexTheme, which supplies the MaterialTheme colours the layout reads.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import kotlin.jvm.JvmOverloads

internal class IncomingFeatureTornezoComposeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : AbstractComposeView(context, attrs, 0) {
  @Composable
  override fun Content() {
    ElravexTheme {
      IncomingFeatureTornezoLayout()
    }
  }
}
