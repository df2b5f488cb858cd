/*
 * Exposes a screen's Activity and a way to close it.
 */
package com.selvoro.globovendassdk.presenter.scene.behaviour

import android.app.Activity

internal interface RegistrationView {
    fun finish()
    fun getActivity(): Activity
}
