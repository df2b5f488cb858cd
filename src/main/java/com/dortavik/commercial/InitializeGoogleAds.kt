/*
 * Suspending wrapper that hands the context, production flag and tenant straight to
 * GoogleAds.setup.
 */
package com.dortavik.commercial

import android.content.Context
import com.dortavik.commercial.ads.googleads.GoogleAds

private suspend fun initializeGoogleAds(context: Context, isProduction: Boolean, tenant: String) {
    GoogleAds.setup(context, isProduction, tenant)
}
