/*
 * Appends "*" to required field titles; optional ones get " (opcional)", except on mobile, where
 * nothing is added.
 */
package com.selvoro.globovendassdk.core.presenter.extensions

import com.selvoro.globovendassdk.core.domain.form.Field

fun Field.fullTitle(isMobile: Boolean = true): String = "${this.title}${if(required == true) "*" else if(isMobile) "" else " (opcional)"}"
