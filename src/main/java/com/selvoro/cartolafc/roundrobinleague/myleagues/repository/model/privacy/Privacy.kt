/*
 * Names the three privacy values the myleagues model can take.
 */
package com.selvoro.cartolafc.roundrobinleague.myleagues.repository.model.privacy

enum class Privacy {
    OPENED,
    CLOSED,
    MODERATED
}
