/*
 * Returns true only for atomic blocks whose data type is "datawrapper".
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object DataWrapperMapperPredicate : (ContentBlock) -> Boolean {
    override fun invoke(block: ContentBlock): Boolean {
        return block.type == "atomic" && block.data.type == "datawrapper"
    }
}
