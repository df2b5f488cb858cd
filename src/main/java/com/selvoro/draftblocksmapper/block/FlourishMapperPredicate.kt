/*
 * Returns true only for atomic blocks whose data type is "flourish-embed-block".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object FlourishMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "flourish-embed-block"
    }
}
