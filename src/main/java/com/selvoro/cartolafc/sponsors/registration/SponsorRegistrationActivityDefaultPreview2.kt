/*
 * Draws the registration preview inside ElravexTheme, using a
 * SponsorRegistrationActivityDefaultPreview1 built from the same activity as the themed content,
 * all wrapped in a Compose restart group.
 */
package com.selvoro.cartolafc.sponsors.registration

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.updateChangedFlags
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class SponsorRegistrationActivityDefaultPreview2(
    private val activity: SponsorRegistrationActivity,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, i: Int) {
        val flags = updateChangedFlags(changed or 1)
        // This must be paired with the endRestartGroup call below. That call can return null, and
        // the ?. then skips registering the restart lambda.
        val restartComposer = composer.startRestartGroup(1784945852)
        ElravexTheme(
            false,
            a_2.b(restartComposer, 1300317993, SponsorRegistrationActivityDefaultPreview1(activity)),
            restartComposer,
            48,
            1
        )
        // Re-run the preview with the same flags on recomposition
        restartComposer.endRestartGroup()?.updateScope(SponsorRegistrationActivityDefaultPreview2(activity, flags))
    }
}
