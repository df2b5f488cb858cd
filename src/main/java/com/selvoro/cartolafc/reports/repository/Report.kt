/*
 * Holds one mapped report: text, an optional color as raw string and parsed Color, optional links,
 * type and segmentation.
 */
package com.selvoro.cartolafc.reports.repository

import androidx.compose.ui.graphics.Color

data class Report(
    val title: String,
    val description: String,
    val colorString: String?,
    val color: Color?,
    val imageUrl: String?,
    val linkText: String?,
    val linkUrl: String?,
    val deepLink: String?,
    val type: Type,
    val segmentationType: Segmentation
)
