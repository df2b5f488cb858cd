/*
 * Navigation click handler that forwards directly to the activity's onBackPressed.
 */
package com.selvoro.cartolafc.league.detail.classic

private class LordeTiaActivityLayout26_1(private val activity: LordeTiaActivity) : Function0<Unit> {
            override fun invoke() {
                activity.onBackPressed()
            }
        }
