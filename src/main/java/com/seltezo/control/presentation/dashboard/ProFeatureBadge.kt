/*
 * Shows a white, bold "PRO" text on a violet chip with rounded corners. The caller's modifier only
 * places the chip.
 */
package com.seltezo.control.presentation.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltezo.control.ui.theme.DashAccentViolet

/** The small "PRO" label next to a feature that needs the subscription. */
@Composable
fun ProFeatureBadge(modifier: Modifier = Modifier) {
    // The caller's modifier goes on the Surface, not on the Text. Size and placement from outside
    // therefore apply to the whole chip, with its 6 dp corners and its padding.
    Surface(modifier = modifier, shape = RoundedCornerShape(6.dp), color = DashAccentViolet) {
        // No soft wrap and a single line keep "PRO" on one line even when the chip is given a
        // narrow slot.
        Text(
            text = "PRO",
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
