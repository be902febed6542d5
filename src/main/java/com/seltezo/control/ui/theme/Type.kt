package com.seltezo.control.ui.theme

import androidx.compose.material3.Typography

/** The app's type scale: the Material 3 defaults. */
val Typography = Typography()
