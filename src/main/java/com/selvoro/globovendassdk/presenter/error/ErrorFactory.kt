/*
 * Contract that turns a numeric code, plus an optional value and flavor, into a ScreenMessage.
 */
package com.selvoro.globovendassdk.presenter.error

import com.selvoro.globovendassdk.domain.remote.model.ScreenMessage

interface ErrorFactory {
    fun getErrorByCode(value: Any? = null, flavor: String = "mobile", code: Int):
        ScreenMessage
}
