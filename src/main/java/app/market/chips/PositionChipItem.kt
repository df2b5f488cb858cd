package app.market.chips

/**
 * One position chip of the starter market: the position's name as the chip's text and its id as the
 * chip's tag.
 */
class PositionChipItem(@JvmField val text: String, @JvmField val positionId: Int)
