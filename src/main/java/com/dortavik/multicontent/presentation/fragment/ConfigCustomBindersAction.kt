/*
 * Wraps a list item as a custom content block and passes it to the view model's draft-block
 * replacement.
 */
package com.dortavik.multicontent.presentation.fragment

import xg.ContentBlock
import xg.ListItem

internal class ConfigCustomBindersAction(
    private val fragment: MultiContentFragment
) : (ListItem) -> Unit {
    override fun invoke(listItem: ListItem) {
        fragment.viewModel.replaceDraftBlock(ContentBlock.CustomItem(listItem))
    }
}
