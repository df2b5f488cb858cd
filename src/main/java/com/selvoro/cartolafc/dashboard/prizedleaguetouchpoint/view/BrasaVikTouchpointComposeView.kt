package com.selvoro.cartolafc.dashboard.prizedleaguetouchpoint.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * This class is the compose bridge to BrasaVikTouchpoint.
 * You can mount your compose components, like [BrasaVikTouchpointLayout].
 */
class BrasaVikTouchpointComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * A plain var rather than Compose state, so reassigning it does not recompose by itself.
     * Content reads it only when composing, so set it before model is filled.
     */
    var onClickButton: () -> Unit = {}

    /**
     * This property is used to pass parameters to the [BrasaVikTouchpointLayout]
     */
    val model: MutableState<BrasaVikTouchpointViewModel?> = mutableStateOf(null)

    @Composable
    override fun Content() {
        ElravexTheme {
            // Nothing is drawn while model is null. Setting model.value triggers recomposition
            // because it is MutableState.
            model.value?.let {
                BrasaVikTouchPointLayout(
                    model = it,
                    onClickButton = onClickButton
                )
            }
        }
    }
}
