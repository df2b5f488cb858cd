/*
 * Handles a pattern chosen in the SVG selector: it looks up the pattern by id in the controller's
 * shirt editor, shows it through the controller's view, then has the selector announce the change
 * for accessibility.
 */
package com.selvoro.cartolafc.customization.shirt

import com.selvoro.cartolafc.customization.svgselectorlayout.SVGViewModel

internal class PatternSelectedHandler(private val activity: ShirtActivity) : (SVGViewModel) -> Unit {
    override fun invoke(it: SVGViewModel) {
        val controller = activity.controller
        val pattern = controller.shirtEditor.getPattern(it.id)
        controller.view.showPattern(pattern)
        activity.view.selector.announceForAccessibility(activity.getString(R.string.customization_activity_selector_upgrade_announcement))
    }
}
