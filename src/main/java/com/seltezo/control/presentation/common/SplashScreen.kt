/*
 * Fills the screen with a themed surface and centres the logo, enlarged by half, above a small
 * progress spinner. It has no state and no callbacks, so it stays on screen until its caller stops
 * composing it.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

/** Shown by AppNavGraph while the stored token is still being read ("WAIT"). */
@Composable
fun SplashScreen() {
    // The Surface supplies the theme background behind the whole screen.
    Surface(modifier = Modifier.fillMaxSize()) {
        // spacedBy with CenterVertically puts 24 dp between the two children and also centres the
        // pair as a group.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // scale changes only how the logo is drawn, not its layout size, so the 24 dp gap is
            // measured from the unscaled bounds.
            GocLogo(modifier = Modifier.scale(1.5f))
            CircularProgressIndicator(modifier = Modifier.size(32.dp))
        }
    }
}
