/*
 * A news section: its items, a title, a flag, and one button's text and URL, with no defaults.
 */
package com.selvoro.cartolafc.dashboard.news.view

data class DashboardNewsViewModel(
    val items: List<DashboardNewsItemViewModel>,
    val isMasterCat: Boolean,
    val title: String,
    val buttonText: String,
    val buttonUrl: String
)
