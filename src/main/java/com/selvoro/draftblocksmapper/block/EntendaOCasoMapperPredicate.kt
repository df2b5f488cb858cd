/*
 * Returns true only for atomic blocks whose data type is "entenda-o-caso".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object EntendaOCasoMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "entenda-o-caso"
    }
}
