/*
 * Display data for one report row; only description is required text, and imagePlaceholderResId
 * defaults to the generic placeholder drawable.
 */
package com.selvoro.cartolafc.reports.view

import androidx.compose.ui.graphics.Color
import com.selvoro.cartolafc.R

data class ReportViewModel constructor(
    val title: String?,
    val titleTextColor: Color,
    val description: String,
    val luckNumber: String?,
    val actionText: String?,
    val actionTextColor: Color,
    val imageUrl: String?,
    val navigationBundle: NavigationBundle?,
    val imagePlaceholderResId: Int = R.drawable.cartolafc_placeholder_generic,
)
