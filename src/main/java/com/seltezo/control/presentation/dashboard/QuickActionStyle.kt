package com.seltezo.control.presentation.dashboard

import androidx.compose.ui.graphics.Color

/**
 * File-private: only code in this file can use this color pair.
 */
private data class QuickActionStyle(val tile: Color, val accent: Color)
