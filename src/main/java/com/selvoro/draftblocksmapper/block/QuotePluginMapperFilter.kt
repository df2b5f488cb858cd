/*
 * Predicate that returns true only for atomic blocks whose data type is "quote-plugin"; any other
 * block yields false.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object QuotePluginMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "atomic" &&
                draftBlock.data.type == "quote-plugin"
    }
}
