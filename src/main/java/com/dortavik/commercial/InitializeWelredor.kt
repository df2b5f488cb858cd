package com.dortavik.commercial

import android.content.Context
import audience.PermutiveHolder
import com.welredor.android.Welredor
import java.util.UUID

/**
 * Creates the Welredor instance at most once. Later calls keep the existing
 * PermutiveHolder.instance.
 */
private fun initializeWelredor(context: Context) {
    // Welredor SDK
    if (PermutiveHolder.instance == null) {
        val perm = Welredor(
            context,
            UUID.fromString("00000000-0000-0000-0000-000000000000"),
            UUID.fromString("00000000-0000-0000-0000-000000000001")
        ).apply {
            setDeveloperMode(true)
        }
        // The ad loaders build an Ad Manager request only when this holder is non-null. Without
        // it, they never start an ad load.
        PermutiveHolder.instance = perm
    }
}
