/*
 * Share click handler that first sends an analytics event to the activity's tracker, with the
 * league category, the classic-league share action and the share label. It then asks the injected
 * service to share the league identified by the activity's slug, using the activity as context.
 */
package com.selvoro.cartolafc.league.detail.classic

import app.analytics.Event
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label

internal class LordeTiaActivityLayout26_2_1(private val activity: LordeTiaActivity) : Function0<Unit> {
                override fun invoke() {
                    // Tracking runs first, so an exception thrown by the share call cannot stop
                    // the event from being sent.
                    activity.getAnalyticsController().tracker.track(
                        Event.Builder().apply {
                            category = Category.LEAGUE.value
                            action = Action.SHARE_CLICK_EVENT_CLASSIC_LEAGUE.value
                            label = Label.SHARE_CLASSIC_LEAGUE.value
                        }.build()
                    )
                    // Only the slug identifies the league being shared; no other league data is
                    // passed.
                    activity.getInjectedService().shareLordeTia(
                        context = activity,
                        lordeTiaSlug = activity.getSlug()
                    )
                }
            }
