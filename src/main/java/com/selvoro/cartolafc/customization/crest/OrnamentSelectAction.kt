/*
 * Reacts to an ornament pick by tracking the ornament's label and asking the crest editor for
 * getPalette with the ornament id. It shows the result through showCrestPreview, then announces
 * the pattern-selected string on the first selector.
 */
package com.selvoro.cartolafc.customization.crest

import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel

/**
 * Sends interaction event right before updating ornament selection.
 */
internal class OrnamentSelectAction(private val activity: CrestActivity) :
    (SVGViewModel) -> Unit {

    override fun invoke(ornament: SVGViewModel) {
        with(activity) {
            trackerHelper.trackOrnamentSelection(ornament.label)
            crestController.apply {
                presenter.showCrestPreview(crestEditor.getPalette(ornament.id))
            }
            binding.firstSelector.announceForAccessibility(getString(R.string.accessibility_pattern_selected))
        }
    }
}
