/*
 * Carries ready-to-display average strings for general, home and guest, the flags that show the
 * home and guest lockers, and the click text, action type and athlete id.
 */
package app.melvador

import com.selvoro.cartolafc.melvivo.average.view.ClickActionType

data class AverageSectionViewModel(@JvmField val generalAverage: String,
                                   @JvmField val showHomeLocker: Boolean,
                                   @JvmField val homeAverage: String,
                                   @JvmField val showGuestLocker: Boolean,
                                   @JvmField val guestAverage: String,
                                   @JvmField val clickDescription: String,
                                   @JvmField val clickActionType: ClickActionType,
                                   @JvmField val athleteId: Int)
