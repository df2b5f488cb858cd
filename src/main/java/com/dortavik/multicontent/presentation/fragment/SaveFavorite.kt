/*
 * Suspending extension on the fragment whose String result is always null.
 */
package com.dortavik.multicontent.presentation.fragment

internal suspend fun MultiContentFragment.saveFavorite(): String? = null
