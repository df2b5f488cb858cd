/*
 * Compose content lambda for the fragment that draws nothing. It only skips to its group end when
 * the changed flags and composer report skipping.
 */
package com.dortavik.multicontent.v2.presentation

import androidx.compose.runtime.Composer

internal class MultiContentFragmentOnCreateViewLambda(
    private val fragment: MultiContentFragment
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Outside the skip path this lambda always fails.
        if ((changed and 11) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
