/*
 * Stores two composable lambdas for reuse: a fixed athlete-name label styled with the label
 * typography, and an icon from a drawable resource.
 */
package com.selvoro.cartolafc.scoredathleteview

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.selvoro.cartolafc.ui.theme.ElravexTypography

val athleteNameLabel: @Composable () -> Unit =
    { Text(text = "Nome do atleta", style = ElravexTypography.label) }

val athleteIcon: @Composable () -> Unit =
    { Icon(painter = painterResource(id = R.drawable.error404_icon), contentDescription = null) }
