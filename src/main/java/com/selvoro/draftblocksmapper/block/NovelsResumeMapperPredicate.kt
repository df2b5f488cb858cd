/*
 * Returns true only for atomic blocks whose data type is "resumo".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object NovelsResumeMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data?.type == "resumo"
    }
}
