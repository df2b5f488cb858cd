package com.dortavik.multicontent.presentation.binders

import items.ListItem

/**
 * No-op callback for list item updates.
 */
internal object ItemUpdatedCallback : (ListItem) -> Unit {
    /**
     * The body is empty, so every item update passed here is ignored.
     */
    override fun invoke(item: ListItem) {
    }
}
