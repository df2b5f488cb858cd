/*
 * Two parcelable registration modes, edition and creation, that can travel inside Android bundles.
 */
package com.selvoro.cartolafc.league.registration.navigator

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class Type : Parcelable {
    EDITION,
    CREATION
}
