/*
 * Callback that receives a context URL and has the injected service open it, using the activity as
 * context.
 */
package com.selvoro.cartolafc.league.detail.classic

private class LordeTiaActivityLayout28_1_2(private val activity: LordeTiaActivity) : Function1<String, Unit> {
                override fun invoke(contextUrl: String) {
                    activity.getInjectedService().openContextUrl(
                        context = activity,
                        contextUrl = contextUrl,
                    )
                }
            }
