/*
 * Returns true for every block of type "blockquote", whatever its data holds.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object BlockQuoteMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "blockquote"
    }
}
