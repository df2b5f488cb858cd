/*
 * Enumerates three serializable constants: CREATION, REACTIVATION and EDITION.
 */
package com.selvoro.cartolafc.customization.type

import java.io.Serializable

enum class Type : Serializable {
    CREATION,
    REACTIVATION,
    EDITION
}
