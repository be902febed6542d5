/*
 * Builds the shared look of the profile screens: a palette taken from the current Material color
 * scheme, plus composables for section titles, cards, icon badges and clickable rows.
 * rememberProfilePalette reads MaterialTheme.colorScheme, decides dark or light from the
 * background luminance, and caches a ProfilePalette. Every other composable takes that palette as
 * a parameter that defaults to a fresh call, so a caller can compute it once and pass it down. The
 * isDark flag picks between two sets of alpha values for tints and borders throughout.
 * ProfileActionRow draws inside ProfileCabinetCard, and the rows and the stat card draw their
 * icons through ProfileCircleIcon or ProfileGlowIconBox.
 */
package com.seltezo.control.presentation.profile

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shared by ProfileCabinetCard and ProfileStatGlowCard, so both cards round their corners by the
 * same 18.dp.
 */
val ProfileCardShape = RoundedCornerShape(18.dp)

@Composable
fun rememberProfilePalette(): ProfilePalette {
    val colors = MaterialTheme.colorScheme
    // Luminance runs from 0 to 1, and anything below 0.5 counts as dark: a black background (0)
    // gives true, a white one (1) gives false.
    val isDark = colors.background.luminance() < 0.5f
    // Keyed on the scheme and the flag, so the same palette object is reused across recompositions
    // until the theme's colors change.
    return remember(colors, isDark) {
        // Only the border depends on isDark: outline at 0.65 alpha on dark backgrounds and 0.45 on
        // light ones; the other fields copy scheme colors unchanged.
        ProfilePalette(
            background = colors.background,
            card = colors.surface,
            text = colors.onSurface,
            muted = colors.onSurfaceVariant,
            accent = colors.primary,
            border = if (isDark) colors.outline.copy(alpha = 0.65f) else colors.outline.copy(alpha = 0.45f),
            isDark = isDark
        )
    }
}

/**
 * Returns one fixed color whatever the theme is; the ReplaceWith hint points callers at the
 * palette's accent instead.
 */
@Deprecated("Use rememberProfilePalette()", ReplaceWith("rememberProfilePalette().accent"))
val profileAccent: Color
    get() = Color(0xFF3B82F6)

@Composable
fun ProfileSectionTitle(
    title: String,
    palette: ProfilePalette = rememberProfilePalette()
) {
    // Draws a 3 by 16 dp accent bar followed 10.dp later by the bold title, indented 2.dp from the
    // start.
    Row(
        modifier = Modifier.padding(start = 2.dp, bottom = 2.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Box(
            modifier = Modifier
                .width(3.dp)
                .height(16.dp)
                .clip(RoundedCornerShape(2.dp))
                .background(palette.accent)
        )
        Text(
            text = title,
            color = palette.text,
            style = MaterialTheme.typography.titleSmall,
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * The caller's modifier comes first and fillMaxWidth is appended after it, so the card always
 * takes the full width offered to it.
 */
@Composable
fun ProfileCabinetCard(
    modifier: Modifier = Modifier,
    palette: ProfilePalette = rememberProfilePalette(),
    content: @Composable () -> Unit
) {
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = ProfileCardShape,
        color = palette.card,
        border = BorderStroke(1.dp, palette.border)
    ) {
        content()
    }
}

/**
 * Uniform circular icon — same size and glow style for every row / action.
 */
@Composable
fun ProfileCircleIcon(
    icon: ImageVector,
    palette: ProfilePalette = rememberProfilePalette()
) {
    // The tint is a 40.dp circle with the accent at 0.18 fill and 0.35 border alpha when dark, and
    // 0.12 and 0.28 when light; the icon inside is 18.dp.
    Box(
        modifier = Modifier
            .size(40.dp)
            .clip(CircleShape)
            .background(palette.accent.copy(alpha = if (palette.isDark) 0.18f else 0.12f))
            .border(
                1.dp,
                palette.accent.copy(alpha = if (palette.isDark) 0.35f else 0.28f),
                CircleShape
            ),
        contentAlignment = Alignment.Center
    ) {
        // A null content description marks the icon as decorative for accessibility services, so
        // the row's text has to carry its meaning.
        Icon(
            icon,
            null,
            tint = palette.accent,
            modifier = Modifier.size(18.dp)
        )
    }
}

@Composable
fun ProfileGlowIconBox(
    icon: ImageVector,
    palette: ProfilePalette = rememberProfilePalette()
) {
    // Linear gradient with default endpoints, running from a stronger accent (0.35 dark, 0.22
    // light) to a faint one (0.08 dark, 0.05 light), with a matching 12.dp rounded border.
    Box(
        modifier = Modifier
            .size(44.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(
                Brush.linearGradient(
                    listOf(
                        palette.accent.copy(alpha = if (palette.isDark) 0.35f else 0.22f),
                        palette.accent.copy(alpha = if (palette.isDark) 0.08f else 0.05f)
                    )
                )
            )
            .border(
                1.dp,
                palette.accent.copy(alpha = if (palette.isDark) 0.45f else 0.30f),
                RoundedCornerShape(12.dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            icon,
            null,
            tint = palette.accent,
            modifier = Modifier.size(22.dp)
        )
    }
}

@Composable
fun ProfileDataRow(
    icon: ImageVector,
    label: String,
    value: String,
    onClick: (() -> Unit)? = null,
    showDivider: Boolean = false,
    palette: ProfilePalette = rememberProfilePalette()
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Clickable sits before padding, so the whole padded area reacts to touch. With a null
        // onClick it is disabled, which means no ripple and no chevron.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = onClick != null) { onClick?.invoke() }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            ProfileCircleIcon(icon, palette)
            // Weight 1 gives this column the width left after the icon and the optional chevron.
            // widthIn(min = 0) lets it shrink, so long text ellipsizes instead of pushing the
            // chevron out. A blank value is shown as a dash, which keeps the row's height.
            Column(
                modifier = Modifier.weight(1f).widthIn(min = 0.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Label stays on one line, not wrapped.
                Text(
                    label,
                    color = palette.muted,
                    style = MaterialTheme.typography.labelSmall,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false
                )
                // Value wraps if needed.
                Text(
                    value.ifBlank { "—" },
                    color = palette.text,
                    style = MaterialTheme.typography.bodyMedium.copy(lineHeight = 20.sp),
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 4,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = true
                )
            }
            // The chevron appears only for tappable rows, matching the enabled state of clickable
            // above.
            if (onClick != null) {
                Icon(
                    Icons.Default.ChevronRight,
                    null,
                    tint = palette.muted,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        if (showDivider) {
            // The 70.dp start inset equals the 16.dp row padding plus the 40.dp icon plus the
            // 14.dp spacing, so the divider begins under the text column rather than under the
            // icon.
            HorizontalDivider(
                modifier = Modifier.padding(start = 70.dp, end = 16.dp),
                color = palette.border,
                thickness = 0.5.dp
            )
        }
    }
}

@Composable
fun ProfileActionRow(
    icon: ImageVector,
    title: String,
    description: String? = null,
    onClick: () -> Unit,
    palette: ProfilePalette = rememberProfilePalette()
) {
    // Unlike ProfileDataRow, which draws no card of its own, each action row sits inside its own
    // bordered card and is always clickable.
    ProfileCabinetCard(palette = palette) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            ProfileCircleIcon(icon, palette)
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    title,
                    color = palette.text,
                    style = MaterialTheme.typography.bodyMedium,
                    fontWeight = FontWeight.SemiBold
                )
                // isNullOrBlank treats null, empty and whitespace-only text alike, so a blank
                // description leaves the title alone and vertically centered beside the icon.
                if (!description.isNullOrBlank()) {
                    Text(
                        description,
                        color = palette.muted,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
            }
            Icon(
                Icons.Default.ChevronRight,
                null,
                tint = palette.muted,
                modifier = Modifier.size(18.dp)
            )
        }
    }
}

/**
 * The RowScope receiver is what makes Modifier.weight(1f) available. The card can therefore only
 * be placed inside a Row, where it shares the width equally with other weight-1 siblings.
 */
@Composable
fun RowScope.ProfileStatGlowCard(
    title: String,
    value: String,
    icon: ImageVector,
    palette: ProfilePalette = rememberProfilePalette()
) {
    Surface(
        modifier = Modifier.weight(1f),
        shape = ProfileCardShape,
        color = palette.card,
        border = BorderStroke(1.dp, palette.border)
    ) {
        // A three-stop gradient: accent at the start, transparent in the middle and a fainter
        // accent at the end, drawn over the card color with 16.dp inner padding.
        Box(
            modifier = Modifier
                .background(
                    Brush.linearGradient(
                        listOf(
                            palette.accent.copy(alpha = if (palette.isDark) 0.18f else 0.10f),
                            Color.Transparent,
                            palette.accent.copy(alpha = if (palette.isDark) 0.06f else 0.04f)
                        )
                    )
                )
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Stacks the icon box, the large value and the muted title from the top-start corner,
            // 10.dp apart.
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                ProfileGlowIconBox(icon, palette)
                Text(
                    value,
                    color = palette.text,
                    style = MaterialTheme.typography.headlineSmall,
                    fontWeight = FontWeight.Black
                )
                Text(title, color = palette.muted, style = MaterialTheme.typography.labelMedium)
            }
        }
    }
}
