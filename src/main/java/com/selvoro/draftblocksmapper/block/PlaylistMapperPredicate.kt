/*
 * Returns true only for atomic blocks whose data type is "playlist".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object PlaylistMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "playlist"
    }
}
