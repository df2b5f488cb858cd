package com.selvoro.cartolafc.navigator

import android.content.Context

/**
 * The navigation that feature screens ask Koin for (br.com.ralratro.cartolafc.NavigatorImpl):
 * the members its callers use.
 */
interface Navigator {
    /** Opens the Pro subscription page for the given origin. */
    fun becomePro(context: Context, originId: String)
}
