/*
 * Click handler that launches makeDialogClickCoroutine for the stored ad state in a new
 * IO-dispatched scope and returns without waiting.
 */
package com.selvoro.cartolafc.lineupview.view

import app.ads.state.AdState
import br.com.ralratro.cartolafc.auth.AuthCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class MakeDialogClickLambda(
    private val fragment: LineUpFragment,
    private val action: AdState
) : Function0<Unit> {

    override fun invoke() {
        AuthCoroutineScope.createScope(Dispatchers.IO).launch {
            makeDialogClickCoroutine(fragment, action)
        }
    }
}
