/*
 * Accepts "unstyled" blocks only when their text is non-empty, so blank unstyled blocks are
 * rejected.
 */
package com.selvoro.draftblocksmapper.block

import content.ContentBlock

internal object ParagraphMapperFilter : Function1<ContentBlock, Boolean> {

    override fun invoke(draftBlock: ContentBlock): Boolean {
        return draftBlock.type == "unstyled" &&
                draftBlock.text.isNotEmpty()
    }
}
