/*
 * Returns true only for atomic blocks whose data type is "vpa-cma".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object ComeAroundMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data?.type == "vpa-cma"
    }
}
