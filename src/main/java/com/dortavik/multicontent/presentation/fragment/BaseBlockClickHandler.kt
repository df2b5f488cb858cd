/*
 * Forwards a clicked link string to the fragment listener's link-click callback.
 */
package com.dortavik.multicontent.presentation.fragment

internal class BaseBlockClickHandler(
    private val fragment: MultiContentFragment
) : (String, Boolean) -> Unit {
    override fun invoke(result: String, save: Boolean) {
        fragment.listener.onLinkClick(result)
    }
}
