/*
 * Returns true only for atomic blocks whose data type is "card-de-oferta".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object CardOfertaMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "card-de-oferta"
    }
}
