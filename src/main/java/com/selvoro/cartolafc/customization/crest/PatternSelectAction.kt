/*
 * Reacts to a pattern pick by fetching the pattern from the crest editor by id and passing it to
 * showTeamCrest. It then announces the pattern-selected string on the second selector for
 * accessibility users.
 */
package com.selvoro.cartolafc.customization.crest

import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel

/**
 * Applies the selected pattern to the crest and announces the selection.
 */
internal class PatternSelectAction(private val activity: CrestActivity) :
    (SVGViewModel) -> Unit {

    override fun invoke(pattern: SVGViewModel) {
        with(activity) {
            crestController.apply {
                presenter.showTeamCrest(crestEditor.getPattern(pattern.id))
            }
            binding.secondSelector.announceForAccessibility(getString(R.string.accessibility_pattern_selected))
        }
    }
}
