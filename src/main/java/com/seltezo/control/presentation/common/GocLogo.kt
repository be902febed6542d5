/*
 * Draws the logo as one row: a fixed 44 dp navy rounded square holding the gold mark text,
 * followed by the product name, 8 dp apart and centred vertically. Callers can size, place or
 * scale the logo only through the modifier on the outer row, because every inner size is fixed.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltezo.control.ui.theme.GocGold
import com.seltezo.control.ui.theme.GocNavy

/** Логотип приложения: знак «GOC» и название «Control». Used by the auth screen and the splash. */
@Composable
fun GocLogo(modifier: Modifier = Modifier) {
    // The caller's modifier goes on the whole row, so scaling it scales the mark and the name
    // together.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The mark: the brand's gold letters on a navy rounded square.
        Box(
            modifier = Modifier
                .size(44.dp)
                .background(GocNavy, RoundedCornerShape(12.dp)),
            contentAlignment = Alignment.Center
        ) {
            // The mark text uses the theme's labelLarge size at Black weight. The box's centre
            // content alignment places it in the middle of the square.
            Text(
                text = "GOC",
                color = GocGold,
                fontWeight = FontWeight.Black,
                style = MaterialTheme.typography.labelLarge
            )
        }
        // The name takes the theme's onSurface colour, so it follows light and dark themes, while
        // the mark keeps its fixed brand colours.
        Text(
            text = "Control",
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
    }
}
