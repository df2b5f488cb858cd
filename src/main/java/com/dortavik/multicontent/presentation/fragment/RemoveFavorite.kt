/*
 * Suspending extension on the fragment that always yields a null String.
 */
package com.dortavik.multicontent.presentation.fragment

internal suspend fun MultiContentFragment.removeFavorite(): String? = null
