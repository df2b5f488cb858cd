/*
 * Returns true for every block of type "header-two", whatever its data holds.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object HeaderTwoMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "header-two"
    }
}
