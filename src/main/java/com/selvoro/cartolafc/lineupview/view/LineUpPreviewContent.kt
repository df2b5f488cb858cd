package com.selvoro.cartolafc.lineupview.view

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * Renders LineUpLayout with no arguments inside ElravexTheme; private to this file.
 */
@Composable
private fun LineUpPreview() = ElravexTheme { LineUpLayout() }
