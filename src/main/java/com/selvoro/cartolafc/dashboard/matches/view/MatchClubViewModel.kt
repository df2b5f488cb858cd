/*
 * Display data for one club on a match card; position, score and results may be null.
 */
package com.selvoro.cartolafc.dashboard.matches.view

data class MatchClubViewModel(
    val name: String,
    val position: String?,
    val score: String?,
    val crestUrl: String,
    val results: List<ResultViewModel>?
)
