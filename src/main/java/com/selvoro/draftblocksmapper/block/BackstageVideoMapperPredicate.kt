/*
 * Returns true only for atomic blocks whose data type is "backstage-video".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object BackstageVideoMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "backstage-video"
    }
}
