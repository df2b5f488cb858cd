package content

/**
 * One block of a draft's raw content: its type ("unstyled", "atomic", …), its text, and its data.
 */
data class ContentBlock(val type: String, val text: String, val data: EmbedBlockData)

/**
 * A block's data: the type that the block mappers match on and, for an embed, its provider.
 */
data class EmbedBlockData(val type: String, val provider: String = "")
