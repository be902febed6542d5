package com.seltezo.control.presentation.edm

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by EdmSelectTypeScreen; each one skips its body when nothing changed.
internal object ComposableSingletonsEdmSelectTypeScreen {
  private var lambda1832071601: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null
    )
  }

  private var lambda436719215: @Composable () -> Unit = {
    Text(text = "Поиск типа документа")
  }

  private var lambda920113841: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null
    )
  }

  private var lambda1283854759: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Часто используют",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
  }

  private var lambda2083076976: @Composable () -> Unit = {
    Text(text = "Создать документ")
  }

  private var lambda2052821252: @Composable RowScope.() -> Unit = {
    // The 18dp icon and 8dp gap keep the icon compact and set apart from the
    // label in the row.
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Повторить")
  }

  private var lambda2106224866: @Composable () -> Unit = {
    // Only this icon has a description, since nothing in this lambda labels it
    // with text.
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Обновить"
    )
  }

  /**
   * A negative key shows up as a leading underscore in the getter name. For example, key
   * -1832071601 is read through `_1832071601`, and 2052821252 through the plain name.
   */
  fun `getLambda$_1832071601$app`(): @Composable () -> Unit = lambda1832071601

  fun `getLambda$_2106224866$app`(): @Composable () -> Unit = lambda2106224866

  fun `getLambda$_436719215$app`(): @Composable () -> Unit = lambda436719215

  fun `getLambda$_920113841$app`(): @Composable () -> Unit = lambda920113841

  fun `getLambda$2052821252$app`(): @Composable RowScope.() -> Unit = lambda2052821252

  fun `getLambda$1283854759$app`(): @Composable LazyItemScope.() -> Unit = lambda1283854759

  fun `getLambda$2083076976$app`(): @Composable () -> Unit = lambda2083076976
}
