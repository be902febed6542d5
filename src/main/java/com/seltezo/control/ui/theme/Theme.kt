/*
 * Builds two fixed Material 3 color schemes from the Color.kt palette and hands one of them to
 * MaterialTheme. A single darkTheme flag, which defaults to the system setting, makes the choice.
 * The schemes are private and created once, so every screen wrapped in GocControlTheme gets the
 * same colors for the same flag.
 */
package com.seltezo.control.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The module card colors serve as container fills. The text on each container is the matching dark
 * card shade; for example, text on CardReceipt uses 0xFF1E3A8A, the same value as CardReceiptDark.
 * Any role not set here keeps the lightColorScheme default.
 */
private val LightColors: ColorScheme = lightColorScheme(
    primary = LightPrimary,
    onPrimary = LightOnPrimary,
    primaryContainer = CardReceipt,
    onPrimaryContainer = Color(0xFF1E3A8A),
    secondary = LightSecondary,
    onSecondary = LightOnSecondary,
    secondaryContainer = CardShipment,
    onSecondaryContainer = Color(0xFF334155),
    tertiary = GocGold,
    tertiaryContainer = CardWarehouse,
    onTertiaryContainer = Color(0xFF713F12),
    background = LightBackground,
    onBackground = GocNavy,
    surface = LightSurface,
    onSurface = GocNavy,
    surfaceVariant = Color(0xFFF1F5F9),
    onSurfaceVariant = Color(0xFF475569),
    error = LightError,
    outline = Color(0xFFCBD5E1)
)

/**
 * This mirrors the light scheme. Dark card shades fill the containers and the light card values
 * color their text; for example, 0xFFDBEAFE equals CardReceipt. Tertiary stays GocGold in both
 * schemes.
 */
private val DarkColors: ColorScheme = darkColorScheme(
    primary = DarkPrimary,
    onPrimary = DarkOnPrimary,
    primaryContainer = CardReceiptDark,
    onPrimaryContainer = Color(0xFFDBEAFE),
    secondary = DarkSecondary,
    onSecondary = DarkOnSecondary,
    secondaryContainer = CardShipmentDark,
    onSecondaryContainer = Color(0xFFF1F5F9),
    tertiary = GocGold,
    tertiaryContainer = CardWarehouseDark,
    onTertiaryContainer = Color(0xFFFEF9C3),
    background = DarkBackground,
    onBackground = Color(0xFFF8FAFC),
    surface = DarkSurface,
    onSurface = Color(0xFFF8FAFC),
    surfaceVariant = Color(0xFF1A2438),
    onSurfaceVariant = Color(0xFFCBD5E1),
    error = DarkError,
    outline = Color(0xFF334155)
)

@Composable
fun GocControlTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    // Динамические цвета не используются — цвета берутся только из LightColors/DarkColors выше.
    dynamicColor: Boolean = false,
    content: @Composable () -> Unit
) {
    // Only darkTheme picks the scheme. For example, true gives DarkColors with DarkBackground as
    // the background.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography = Typography,
        content = content
    )
}
