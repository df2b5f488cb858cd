/*
 * Appends a marker to a field title: required gets "*", while a null or false required adds
 * nothing on mobile and " (opcional)" elsewhere.
 */
package com.selvoro.globovendassdk.presenter.extensions

import com.selvoro.globovendassdk.domain.remote.model.form.Field

// region Fields
fun Field.fullTitle(isMobile: Boolean = true): String {
    return "$title${if (required == true) "*" else if (isMobile) "" else " (opcional)"}"
}
// endregion
