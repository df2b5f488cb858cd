/*
 * Hosts Compose content inside a classic Android view, drawing the knockout-ended dialog layout
 * within the app theme. The host assigns a model to uiState and sets the four callbacks, and
 * Content reads both whenever it composes.
 */
package com.selvoro.cartolafc.ui.theme.dialog.knockout

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import kotlin.jvm.JvmOverloads

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that XML inflation and
 * Java callers need.
 */
class KnockoutEndDranoRaComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * With neverEqualPolicy, assigning a model equal to the current one still triggers
     * recomposition.
     */
    val uiState = mutableStateOf<KnockoutEndedDialogViewModel?>(
        value = null,
        policy = neverEqualPolicy()
    )

    /**
     * All callbacks default to no-ops. They are plain properties, so reassigning one does not
     * itself cause recomposition.
     */
    var onClickCreateNewLeagueButton: (slug: String, isEliminated: Boolean) -> Unit = { _, _ -> }
    var onClickSearchLeaguesButton: (slug: String) -> Unit = {}
    var onImpression: (isEliminated: Boolean) -> Unit = {}
    var onClickClose: (slug: String) -> Unit = {}

    @Composable
    override fun Content() {
        ElravexTheme {
            // Nothing is shown until a model has been set
            uiState.value?.apply {
                KnockoutEndDranoRaLayout(
                    viewModel = this,
                    onClickCreateNewLeagueButton = onClickCreateNewLeagueButton,
                    onClickSearchLeaguesButton = onClickSearchLeaguesButton,
                    onImpression = onImpression,
                    onClickClose = onClickClose
                )
            }
        }
    }
}
