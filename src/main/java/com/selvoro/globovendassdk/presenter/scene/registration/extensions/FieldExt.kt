/*
 * Builds a field's display title marked as required or optional.
 */
package com.selvoro.globovendassdk.presenter.scene.registration.extensions

import com.selvoro.globovendassdk.domain.model.Field

/**
 * With title "Nome": required gives "Nome*", not required on mobile gives "Nome", otherwise "Nome
 * (opcional)"; a null required counts as not required.
 */
internal fun Field.fullTitle(isMobile: Boolean = true) =
    "$title${if (required == true) "*" else if (isMobile) "" else " (opcional)"}"
