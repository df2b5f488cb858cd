/*
 * Predicate that returns true only for atomic blocks whose data type is "multicontent-podcast";
 * any other block yields false.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object PodcastBackstageMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "atomic" &&
                draftBlock.data.type == "multicontent-podcast"
    }
}
