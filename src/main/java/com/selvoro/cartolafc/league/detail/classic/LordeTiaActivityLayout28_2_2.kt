/*
 * Confirm handler for the add-sponsor dialog: it navigates to the editorial held in the dialog
 * state, then clears that state.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import editorial.Editorial
import navigation.EditorialNavigator

private class LordeTiaActivityLayout28_2_2(private val activity: LordeTiaActivity, private val addSponsorDialogState: MutableState<Editorial?>) : Function0<Unit> {
                    override fun invoke() {
                        // The injected service is cast to EditorialNavigator, so a service of
                        // another type throws ClassCastException here; a null editorial skips
                        // navigation.
                        addSponsorDialogState.value?.let {
                            (activity.getInjectedService() as EditorialNavigator).navigate(
                                context = activity,
                                editorial = it,
                            )
                        }
                        // The state is cleared only after the editorial has been read and passed
                        // on, since clearing it first would leave nothing to navigate to.
                        addSponsorDialogState.value = null
                    }
                }
