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

/**
 * Each lambda here captures no state, so one instance per field is shared by every call site and
 * every recomposition.
 */
internal object ComposableSingletonsProductsScreenKt {
  internal var lambda1204596380: @Composable () -> Unit = @Composable {
    Text(
      text = "Поиск…",
    )
  }

  internal var lambda69306021: @Composable () -> Unit = @Composable {
    Text(
      text = "Склад",
    )
  }

  internal var lambda621989451: @Composable () -> Unit = @Composable {
    // A null contentDescription marks the icon as decorative, so accessibility services skip it.
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
    )
  }

  internal var lambda2017176646: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.ArrowBack,
      contentDescription = null,
    )
  }

  internal var lambda2032937975: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Refresh,
      contentDescription = "Обновить",
    )
  }

  internal var lambda653160434: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.SwapHoriz,
      contentDescription = "История операций",
    )
  }

  internal var lambda1329273634: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Search,
      contentDescription = null,
    )
  }

  /**
   * Same content as the earlier search placeholder, but a separate field, so changing one leaves
   * the other as it is.
   */
  internal var lambda1007379443: @Composable () -> Unit = @Composable {
    Text(
      text = "Поиск…",
    )
  }

  internal var lambda1003947823: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Add,
      contentDescription = null,
    )
  }

  internal var lambda1692693651: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Close,
      contentDescription = null,
      modifier = Modifier,
      tint = Color.White,
    )
  }

  internal var lambda628759821: @Composable () -> Unit = @Composable {
    // Padding is applied before size, so the 12dp icon sits inside a 3dp margin and takes 18dp in
    // all (12 + 3 × 2).
    Icon(
      imageVector = Icons.Default.Lock,
      contentDescription = "Заблокирован",
      modifier = Modifier.padding(3.dp).size(12.dp),
      tint = MaterialTheme.colorScheme.onPrimary,
    )
  }

  internal var lambda1349701846: @Composable () -> Unit = @Composable {
    Icon(
      imageVector = Icons.Default.Folder,
      contentDescription = "Документы приёмки",
      modifier = Modifier,
      tint = MaterialTheme.colorScheme.primary,
    )
  }

  internal var lambda949845525: @Composable () -> Unit = @Composable {
    Text(
      text = "Удаление товара",
    )
  }

  /**
   * The RowScope receiver means this can only be used in slots that lay content out in a row, such
   * as button content.
   */
  internal var lambda1985996313: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Отмена",
    )
  }

  internal var lambda735590657: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Удалить",
    )
  }

  internal var lambda1929273896: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Удалить все",
    )
  }

  internal var lambda2059922768: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = "Отмена",
    )
  }

  internal var lambda448600044: @Composable () -> Unit = @Composable {
    Text(
      text = "Удаление приёмки",
    )
  }

  /**
   * Icon, 8dp gap and label sit side by side in the caller's row.
   */
  internal var lambda543114418: @Composable RowScope.() -> Unit = @Composable {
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
