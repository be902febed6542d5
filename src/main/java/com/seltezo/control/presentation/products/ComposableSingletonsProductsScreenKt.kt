/*
 * Holds ready-made composable lambdas (texts and icons) for a products screen, each stored once as
 * a field of a single object so that every read returns the same lambda instance. Reading a field
 * only yields the lambda. Invoking it inside a composition emits the text or icon. Five fields
 * take a RowScope receiver so they fit slots that expect row content. The other fields are plain
 * no-argument composables. The fields are mutable vars, so any code that can reach them can
 * replace a lambda.
 */
@file:Suppress("LambdaName")

package com.seltezo.control.presentation.products

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsProductsScreenKt {
  /**
   * Shows the same "Search…" text as searchPlaceholder, but it is a separate instance, so changing
   * one does not affect the other.
   */
  internal var otherSearchPlaceholder: @Composable () -> Unit = @Composable {
    Text(
      text = "Поиск…",
    )
  }

  internal var screenTitle: @Composable () -> Unit = @Composable {
    Text(
      text = "Склад",
    )
  }

  /**
   * Uses the same Search icon as searchIcon. A null contentDescription marks the icon as
   * decorative, so accessibility services skip it.
   */
  internal var filtersToggleIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
    )
  }

  internal var backIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = null,
    )
  }

  /**
   * Unlike the icons with a null description, this one carries a description ("Refresh"), so
   * screen readers announce it.
   */
  internal var refreshIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Refresh,
      contentDescription = "Обновить",
    )
  }

  internal var operationsIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.SwapHoriz,
      contentDescription = "История операций",
    )
  }

  internal var searchIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
    )
  }

  internal var searchPlaceholder: @Composable () -> Unit = @Composable {
    Text(
      text = "Поиск…",
    )
  }

  internal var addProductIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = null,
    )
  }

  /**
   * The tint is fixed to white rather than taken from the theme, so it stays white in both light
   * and dark themes.
   */
  internal var closeImageIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = null,
      modifier = Modifier,
      tint = Color.White,
    )
  }

  /**
   * Padding is applied before size, so the 12dp icon sits inside a 3dp margin on each side, giving
   * an 18dp badge in total. The tint is the theme's onPrimary colour.
   */
  internal var lockedBadgeIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Lock,
      contentDescription = "Заблокирован",
      modifier = Modifier.padding(3.dp).size(12.dp),
      tint = MaterialTheme.colorScheme.onPrimary,
    )
  }

  internal var receiptDocumentsIcon: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Folder,
      contentDescription = "Документы приёмки",
      modifier = Modifier,
      tint = MaterialTheme.colorScheme.primary,
    )
  }

  internal var deleteProductTitle: @Composable () -> Unit = @Composable {
    Text(
      text = "Удаление товара",
    )
  }

  /**
   * The RowScope receiver lets this lambda be passed where row content is expected. The lambda
   * does not use the receiver itself.
   */
  internal var cancelDeleteText: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Отмена",
    )
  }

  internal var confirmDeleteText: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Удалить",
    )
  }

  internal var confirmDeleteBatchText: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Удалить все",
    )
  }

  internal var cancelDeleteBatchText: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Отмена",
    )
  }

  internal var deleteBatchTitle: @Composable () -> Unit = @Composable {
    Text(
      text = "Удаление приёмки",
    )
  }

  /**
   * The enclosing row lays these out left to right: an 18dp folder icon, an 8dp gap, then the
   * label.
   */
  internal var attachDocumentButtonContent: @Composable RowScope.() -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Folder,
      contentDescription = null,
      modifier = Modifier.size(18.dp),
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(
      text = "Договор и УПД (управление документами)",
    )
  }
}
