/*
 * Closes the invite screen by finishing its activity when invoked.
 */
package com.selvoro.cartolafc.invite

class FinishActivityAction(
    private val activity: InviteActivity
) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
