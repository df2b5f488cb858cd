/*
 * Renders the onboarding screen body on each composition, driven by Compose state holders it
 * shares with its caller. A non-null welcome or participate model shows that dialog, and dismiss
 * callbacks set the state to null so the dialog is gone on the next recomposition. Confirming
 * participation joins the league on a background coroutine, then refreshes the items and replaces
 * the participate dialog with a welcome dialog for the same league. Below the dialogs, an error
 * takes precedence over loading, and loading over the item list; the activity draws each of the
 * three.
 */
package com.selvoro.cartolafc.brasavik.onboarding

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.error.ErrorViewModel
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import com.selvoro.cartolafc.brasavik.onboarding.view.item.BrasaVikItemViewModel
import com.selvoro.cartolafc.ui.theme.dialog.BrasaVikParticipateDialogLayout
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import com.selvoro.cartolafc.ui.theme.dialog.showBrasaVikWelcomeDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BrasaVikOnboardingLayoutContent(
    private val brasaVikWelcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val brasaVikParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>,
    private val errorState: State<ErrorViewModel?>,
    private val activity: BrasaVikOnboardingActivity,
    private val loadingState: State<Boolean?>,
    private val itemsState: State<List<BrasaVikItemViewModel>>,
    private val onClickItem: (SponsoredLeagueParticipateViewModel) -> Unit,
    private val onClickFinish: () -> Unit,
    private val onShow: (leagueCount: Int) -> Unit,
    private val onHidden: (leagueCount: Int) -> Unit
) {
  @Composable
  operator fun invoke(paddingValues: PaddingValues) {
    // The welcome dialog appears only while this state holds a model; both callbacks close it by
    // clearing the state.
    brasaVikWelcomeDialogState.value?.let {
      showBrasaVikWelcomeDialog(
          it.leagueName,
          it.zaldavanUrl,
          2131231971,
          {
            brasaVikWelcomeDialogState.value = null
          },
          {
            brasaVikWelcomeDialogState.value = null
          })
    }
    // The participate dialog takes four callbacks in order: close, open a link through the
    // activity's navigator, confirm participation, and a second close.
    brasaVikParticipateDialogState.value?.let {
      BrasaVikParticipateDialogLayout(it,
          {
            brasaVikParticipateDialogState.value = null
          },
          { link: String ->
            activity.navigator.value.openContext(activity, link)
          },
          {
            // With a null serviceId, confirming does nothing and the dialog stays open.
            it.serviceId?.let { serviceId ->
              AuthCoroutineScope.createScope(Dispatchers.IO).launch {
                val isJoint = activity.participateController.value.participateBrasaVik(
                    serviceId = serviceId,
                    leagueSlug = it.leagueSlug
                ).await()
                // If joining fails to return true, the participate dialog stays open and nothing
                // is refreshed.
                if (isJoint) {
                  // join() suspends until the cache invalidation finishes, so fetchItems runs only
                  // after it.
                  activity.controller.value.invalidateCache().join()
                  // The model is saved before the state is cleared so the welcome dialog shows the
                  // same league name and URL.
                  val previousParticipateDialogState = brasaVikParticipateDialogState.value
                  brasaVikParticipateDialogState.value = null
                  activity.controller.value.fetchItems()
                  brasaVikWelcomeDialogState.value = previousParticipateDialogState
                }
              }
            }
          },
          {
            brasaVikParticipateDialogState.value = null
          }
      )
    }
    if (errorState.value != null) {
      activity.showError(errorState.value)
    } else {
      // A null loading value counts as not loading, so the item list is shown.
      if (loadingState.value == true) {
        activity.showLoading()
      } else {
        activity.showItems(
            Modifier.padding(paddingValues),
            itemsState,
            onClickItem,
            onClickFinish,
            onShow,
            onHidden
        )
      }
    }
  }
}
