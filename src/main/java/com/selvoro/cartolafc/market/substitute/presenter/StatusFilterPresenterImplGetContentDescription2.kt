/*
 * Maps a Status to its name as a content description for display.
 */
package com.selvoro.cartolafc.market.substitute.presenter

import com.selvoro.cartolafc.dalsario.Status

internal object StatusFilterPresenterImplGetContentDescription2 : (Status) -> CharSequence {
    override fun invoke(status: Status): CharSequence = status.name
}
