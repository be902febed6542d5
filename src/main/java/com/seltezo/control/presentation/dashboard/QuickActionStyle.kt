package com.seltezo.control.presentation.dashboard

import androidx.compose.ui.graphics.Color

/**
 * The tile background and accent colour of one dashboard quick action.
 */
internal data class QuickActionStyle(val tile: Color, val accent: Color)
