/*
 * Stores the nullable layout states together with Compose's $changed and $default masks, and
 * implements the (Composer, Int) function that Compose calls to restart a group.
 */
package com.selvoro.cartolafc.dralelio.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import com.selvoro.cartolafc.ui.theme.bottomnavigation.BottomNavItem
import app.error.ErrorViewModel

// Re-runs the layout with the captured arguments when its scope is recomposed.
internal class DralelioHomeActivityLayout3(
    private val activity: DralelioHomeActivity,
    private val errorState: State<ErrorViewModel>?,
    private val loadingState: State<Boolean>?,
    private val menuState: State<String?>?,
    private val exitDialogState: MutableState<Boolean>?,
    private val bottomNavigationState: State<List<BottomNavItem>>?,
    private val `$changed`: Int,
    private val `$default`: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The incoming changed argument is ignored in favour of the stored mask.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Uses the composer passed in. The saved $changed is ORed with 1 and run through
        // updateChangedFlags, and $default is forwarded untouched, so parameters that were
        // defaulted stay defaulted.
        activity.DralelioHomeActivityLayout(
            errorState,
            loadingState,
            menuState,
            exitDialogState,
            bottomNavigationState,
            composer,
            updateChangedFlags(`$changed` or 1),
            `$default`
        )
    }
}
