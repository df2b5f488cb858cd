/*
 * Accepts every block of type "unordered-list-item", without checking its data or its text.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object UnorderedListItemMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "unordered-list-item"
    }
}
