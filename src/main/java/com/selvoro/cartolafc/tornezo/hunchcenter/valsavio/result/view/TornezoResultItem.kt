package com.selvoro.cartolafc.tornezo.hunchcenter.valsavio.result.view

/**
 * A null score hides that side's score text. An empty image string still goes to ElravexImage
 * together with the placeholder value.
 */
class TornezoResultItem(
    val date: String,
    val time: String,
    val homeImage: String,
    val homeName: String,
    val homeScore: String?,
    val awayImage: String,
    val awayName: String,
    val awayScore: String?,
    val tornezo: TornezoResultStatus
) {
    /**
     * Not a constructor parameter, so it is always 0 for every instance.
     */
    val imageSize = 0
}
