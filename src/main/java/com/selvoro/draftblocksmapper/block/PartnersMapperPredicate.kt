/*
 * Returns true only for atomic blocks whose data type is "partners-embed".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object PartnersMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "partners-embed"
    }
}
