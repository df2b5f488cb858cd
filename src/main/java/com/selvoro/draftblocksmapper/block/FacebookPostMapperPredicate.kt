/*
 * Matches atomic blocks whose data is EmbedBlockData with type "embed-social" and provider
 * "facebook".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock
import content.EmbedBlockData

internal object FacebookPostMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        // Copying data into a local val lets the is check smart-cast it, which makes provider
        // readable.
        val data = block.data
        return block.type == "atomic" && data is EmbedBlockData && data.type == "embed-social" && data.provider == "facebook"
    }
}
