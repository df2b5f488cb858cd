/*
 * Display values for one news entry; @JvmOverloads lets Java callers leave out the placeholder id.
 */
package com.selvoro.cartolafc.dashboard.news.view

data class DashboardNewsItemViewModel @JvmOverloads constructor(
    val title: String,
    val url: String,
    val imageUrl: String,
    val imagePlaceholderResId: Int = R.drawable.placeholder_club
)
