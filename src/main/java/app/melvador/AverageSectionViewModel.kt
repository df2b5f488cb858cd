package app.melvador

import com.selvoro.cartolafc.melvivo.average.view.ClickActionType

/**
 * Averages are kept as ready-to-show strings rather than numbers, and each locker flag sits beside
 * the home or guest average it goes with.
 */
data class AverageSectionViewModel(val generalAverage: String,
                                   val showHomeLocker: Boolean,
                                   val homeAverage: String,
                                   val showGuestLocker: Boolean,
                                   val guestAverage: String,
                                   val clickDescription: String,
                                   val clickActionType: ClickActionType,
                                   val athleteId: Int)
