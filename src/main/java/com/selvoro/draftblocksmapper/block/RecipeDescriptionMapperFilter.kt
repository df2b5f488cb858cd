/*
 * Predicate that returns true only for atomic blocks whose data type is "recipe-description"; any
 * other block yields false.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object RecipeDescriptionMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "atomic" &&
                draftBlock.data.type == "recipe-description"
    }
}
