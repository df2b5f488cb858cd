/*
 * Suspend block that confirms joining a sponsored league from the participate dialog. It takes the
 * dialog value out of its state and clears that state. It then asks the activity's participate
 * controller to join, using the captured serviceId and the activity's slug, and suspends until the
 * result arrives. Only a true result reloads the league detail and moves the taken dialog into the
 * welcome-dialog state. A false result leaves both dialog states empty.
 */
package com.selvoro.cartolafc.league.detail.classic

import androidx.compose.runtime.MutableState
import com.selvoro.cartolafc.league.participate.controller.BrasaVikParticipateController
import com.selvoro.cartolafc.ui.theme.dialog.SponsoredLeagueParticipateViewModel
import kotlinx.coroutines.CoroutineScope

private class ClassicLeagueActivityLayout28_3_3_1_1(private val brasaVikParticipateDialogState: MutableState<SponsoredLeagueParticipateViewModel?>, private val activity: LordeTiaActivity, private val serviceId: Int, private val brasaVikWelcomeDialogState: MutableState<SponsoredLeagueParticipateViewModel?>) :
                                suspend (CoroutineScope) -> Unit {
                                /**
                                 * The CoroutineScope argument is not used in the body; the block
                                 * only needs to run where suspension is allowed, because await
                                 * suspends.
                                 */
                                override suspend fun invoke(p1: CoroutineScope) {
                                    // The value must be read before the next line clears it;
                                    // reading it afterwards would give null, and the welcome
                                    // dialog would receive nothing.
                                    val dialog = brasaVikParticipateDialogState.value
                                    // The state is cleared before the join request is awaited, so
                                    // the participate dialog closes whether the request succeeds
                                    // or fails.
                                    brasaVikParticipateDialogState.value = null

                                    // Throws ClassCastException unless the activity's controller
                                    // is a BrasaVikParticipateController.
                                    val controller = activity.leagueParticipateController.value as BrasaVikParticipateController
                                    // On success the league is reloaded and the closed dialog is shown again as welcome dialog
                                    if (controller.participateBrasaVik(
                                            serviceId = serviceId,
                                            slug = activity.getSlug(),
                                        ).await()) {
                                        activity.loadLeagueDetail()
                                        // If the participate state was already null when this ran,
                                        // null is written here and no welcome dialog is shown.
                                        brasaVikWelcomeDialogState.value = dialog
                                    }
                                }
                            }
