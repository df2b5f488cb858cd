/*
 * Returns true only for atomic blocks whose data type is "review".
 */
package com.selvoro.draftblocksmapper

import content.ContentBlock

internal object ReviewMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "review"
    }
}
