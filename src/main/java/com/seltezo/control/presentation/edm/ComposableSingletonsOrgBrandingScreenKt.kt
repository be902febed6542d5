package com.seltezo.control.presentation.edm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Upload
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by OrgBrandingScreen; each one skips its body when nothing changed.
internal object ComposableSingletonsOrgBrandingScreen {
  /** Key -1511400353 is read through the `_1511400353` getter. */
  private var lambda1511400353: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null
    )
  }

  /** The receiver is unused. */
  private var lambda159878963: @Composable RowScope.() -> Unit = {
    // The upload and delete rows share a 16dp icon and a 4dp gap, so the two
    // rows match.
    Icon(
        imageVector = Icons.Filled.Upload,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Загрузить")
  }

  private var lambda1354835752: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Удалить")
  }

  private var lambda1860344832: @Composable () -> Unit = {
    Text(
        text = "Печать и подпись",
        fontWeight = FontWeight.Bold
    )
  }

  private var lambda790841010: @Composable RowScope.() -> Unit = {
    Text(text = "Сохранить")
  }

  fun `getLambda$_1860344832$app`(): @Composable () -> Unit = lambda1860344832

  fun `getLambda$_1511400353$app`(): @Composable () -> Unit = lambda1511400353

  fun `getLambda$_790841010$app`(): @Composable RowScope.() -> Unit = lambda790841010

  fun `getLambda$_159878963$app`(): @Composable RowScope.() -> Unit = lambda159878963

  fun `getLambda$1354835752$app`(): @Composable RowScope.() -> Unit = lambda1354835752
}
