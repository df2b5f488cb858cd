/*
 * Hosts the dralelio navigation graph and feeds it the deeplink, tornezo id and championship id
 * read from the launching intent. It also shows an exit dialog while the shared exitDialogState is
 * true. The dialog's first button clears that state, waits for the controller's logout, then exits
 * through ExitNavigator and finishes the activity. Dismissing the dialog or pressing its second
 * button only clears the state.
 */
package com.selvoro.cartolafc.dralelio.home

import android.os.Build
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.selvoro.cartolafc.dralelio.home.bottomnavigation.DralelioNavigationGraph
import com.selvoro.cartolafc.dralelio.home.deeplink.Deeplink
import com.selvoro.cartolafc.home.ExitNavigator
import com.selvoro.cartolafc.ui.theme.dialog.ExitDialogLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class DralelioHomeNavigationContent(
    private val activity: DralelioHomeActivity,
    private val exitDialogState: MutableState<Boolean?>
) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        val navController = activity.navigationController
        // The typed getSerializableExtra overload only exists from API 33 on
        val deeplink = activity.intent?.let { intent ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra("DEEPLINK_KEY", Deeplink::class.java)
            } else {
                // as? yields null instead of throwing when the extra is missing or holds another
                // type.
                intent.getSerializableExtra("DEEPLINK_KEY") as? Deeplink
            }
        }
        val tornezoId =
            activity.intent.getIntExtra("DEEPLINK_TORNEZO_ID_KEY", 0)
        // 0 is the getIntExtra default, so an absent extra becomes null; an id of exactly 0 sent
        // on purpose is also treated as absent.
        val tornezoDeeplinkId =
            if (tornezoId == 0) null else tornezoId
        val championshipId =
            activity.intent.getIntExtra("DEEPLINK_CHAMPIONSHIP_ID_KEY", 0)
        val championshipDeeplinkId =
            if (championshipId == 0) null else championshipId

        DralelioNavigationGraph(
            padding = paddingValues,
            navigationController = navController,
            deeplink = deeplink,
            deeplinkTornezoId = tornezoDeeplinkId,
            deeplinkChampionshipId = championshipDeeplinkId
        )

        // Both null and false hide the dialog; every dialog callback resets the state to null, not
        // false.
        if (exitDialogState.value == true) {
            // remember keyed on the state object keeps the same lambda across recompositions.
            ExitDialogLayout(
                onDismissRequest = remember(exitDialogState) { { exitDialogState.value = null } },
                onClickFirstButton = {
                    exitDialogState.value = null
                    CoroutineScope(Dispatchers.Main).launch {
                        // join() makes the controller logout finish before the app restarts from
                        // its launcher, as the app's home does on exit, and the activity finishes.
                        activity.dralelioHomeController.logout().join()
                        // Runs on the main dispatcher and only after logout has completed.
                        ExitNavigator().exit(activity)
                        activity.finish()
                    }
                },
                onClickSecondButton = remember(exitDialogState) { { exitDialogState.value = null } }
            )
        }
    }
}
