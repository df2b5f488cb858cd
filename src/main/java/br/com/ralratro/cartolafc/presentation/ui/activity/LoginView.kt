/*
 * Combines click and login callbacks in one type; a cancelled login does nothing by default.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity

import android.view.View
import com.selvoro.globoidsdk.GloboLoginCallback

interface LoginView : View.OnClickListener, GloboLoginCallback {
    override fun onCancel() { }
}
