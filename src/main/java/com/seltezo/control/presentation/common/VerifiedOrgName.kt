/*
 * Shows an organization name on one line in semibold, using the caller's text style or else the
 * current local one. A 16 dp check icon in the primary colour follows it only when verified is
 * true. A long name shrinks and ends in an ellipsis rather than pushing the icon out of the row.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Verified
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/** An organization's name, followed by a check mark when it is verified. */
@Composable
fun VerifiedOrgName(
    name: String,
    verified: Boolean,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight with fill = false lets a short name take only the width it needs. A long name is
        // limited to the space left after the icon, so the ellipsis cuts the name and never the
        // icon.
        Text(
            name,
            style = style,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false)
        )
        // With verified false nothing follows the name, so the row holds only the text.
        if (verified) {
            // The content description gives screen readers the meaning that the icon otherwise
            // shows only visually.
            Icon(
                Icons.Filled.Verified,
                contentDescription = "Проверено",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }
}
