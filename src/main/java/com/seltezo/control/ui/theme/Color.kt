/*
 * Declares the app's fixed palette as top-level Compose Color constants, grouped into light and
 * dark theme roles, module card fills, and dashboard tile accents and backgrounds. Theme.kt builds
 * its Material color schemes from the theme and card values. Each literal is an ARGB value, and
 * its leading FF makes it fully opaque.
 */
package com.seltezo.control.ui.theme

import androidx.compose.ui.graphics.Color

val GocNavy = Color(0xFF0F172A)
val GocGold = Color(0xFFFACC15)
val SapphireBlue = Color(0xFF2563EB)

// ─── Модульные цвета светлой темы ─────────────────────────────────────────
val LightBackground = Color(0xFFF8FAFC)
val LightSurface = Color(0xFFFFFFFF)
/**
 * This is an alias rather than a copy, so changing SapphireBlue also changes the light primary
 * color.
 */
val LightPrimary = SapphireBlue
val LightOnPrimary = Color(0xFFFFFFFF)
val LightSecondary = Color(0xFF64748B)
val LightOnSecondary = Color(0xFFFFFFFF)
val LightError = Color(0xFFEF4444)

// ─── Модульные цвета тёмной темы ──────────────────────────────────────────
val DarkBackground = Color(0xFF0B1220)
val DarkSurface = Color(0xFF151D2E)
val DarkPrimary = Color(0xFF3B82F6)
val DarkOnPrimary = Color(0xFFFFFFFF)
val DarkSecondary = Color(0xFF94A3B8)
/**
 * Dark-theme text on the secondary color reuses the navy brand color, which the light scheme uses
 * for text on background and surface.
 */
val DarkOnSecondary = GocNavy
val DarkError = Color(0xFFF87171)

// ─── Цвета карточек модулей (светлая тема) ────────────────────────────────
val CardReceipt = Color(0xFFDBEAFE)   // голубой — Приёмка
val CardShipment = Color(0xFFF1F5F9)   // серый    — Отгрузка
val CardWarehouse = Color(0xFFFEF9C3)   // жёлтый   — Склад
val CardTasks = Color(0xFFF0FDF4)   // зелёный  — Задания

// ─── Цвета карточек модулей (тёмная тема) ────────────────────────────────
val CardReceiptDark = Color(0xFF1E3A8A)
val CardShipmentDark = Color(0xFF334155)
val CardWarehouseDark = Color(0xFF713F12)
val CardTasksDark = Color(0xFF064E3B)

// ─── Акценты плиток Dashboard ────────────────────────────────────────────
val DashAccentBlue = Color(0xFF3B82F6)
val DashAccentTeal = Color(0xFF14B8A6)
val DashAccentOrange = Color(0xFFF59E0B)
val DashAccentPurple = Color(0xFF8B5CF6)
val DashAccentViolet = Color(0xFF7C3AED)
val DashAccentCyan = Color(0xFF22D3EE)

// ─── Фоны плиток Dashboard ────────────────────────────────────────────────
val DashTileBlue = Color(0xFF15233B)
val DashTileTeal = Color(0xFF0F2A2A)
val DashTileOrange = Color(0xFF2A1D0F)
val DashTilePurple = Color(0xFF201535)
val DashTileViolet = Color(0xFF1A1430)
val DashTileCyan = Color(0xFF0F2430)

/**
 * This is a single border color, not a set paired per accent like the tile groups above.
 */
val DashCardBorder = Color(0xFF243044)
