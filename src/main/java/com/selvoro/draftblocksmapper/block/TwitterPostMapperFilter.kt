/*
 * Accepts atomic "embed-social" blocks whose data is EmbedBlockData with provider "twitter"; the
 * is-check short-circuits before the cast, so the cast never throws.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock
import content.EmbedBlockData

internal object TwitterPostMapperFilter : Function1<ContentBlock, Boolean> {
    override fun invoke(draftBlock: ContentBlock): Boolean =
        draftBlock.type == "atomic" &&
                draftBlock.data.type == "embed-social" &&
                draftBlock.data is EmbedBlockData &&
                (draftBlock.data as EmbedBlockData).provider == "twitter"

}
