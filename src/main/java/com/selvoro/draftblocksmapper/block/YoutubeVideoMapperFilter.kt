/*
 * Predicate that returns true only for atomic blocks whose data type is "youtube"; other blocks
 * yield false.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object YoutubeVideoMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "atomic" &&
                draftBlock.data.type == "youtube"
    }
}
