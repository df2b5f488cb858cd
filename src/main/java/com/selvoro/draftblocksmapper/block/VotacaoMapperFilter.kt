/*
 * Predicate that returns true only for atomic blocks whose data type is "votacao"; others yield
 * false.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object VotacaoMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "atomic" &&
                draftBlock.data.type == "votacao"
    }
}
