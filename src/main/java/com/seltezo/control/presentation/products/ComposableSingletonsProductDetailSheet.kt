/*
 * Holds fixed pieces of a product detail sheet's UI as composable lambdas in fields of a single
 * object, so each piece is one shared instance rather than a new lambda on every recomposition.
 * The pieces are Russian field labels, a notice about shared batch documents, and button and icon
 * content. Callers pass them as slot content to Material 3 components. Lambdas with a ColumnScope
 * or RowScope receiver can only be invoked where that scope exists, such as inside a Column or a
 * Button's row content.
 */
@file:Suppress("ClassName")

package com.seltezo.control.presentation.products

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.OpenInNew
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object ComposableSingletonsProductDetailSheet {
  public val nameLabel: @Composable () -> Unit = {
    androidx.compose.material3.Text("Название")
  }

  public val unitLabel: @Composable () -> Unit = {
    androidx.compose.material3.Text("Ед. измерения")
  }

  public val vatLabel: @Composable () -> Unit = {
    androidx.compose.material3.Text("НДС (%)")
  }

  public val salePriceLabel: @Composable () -> Unit = {
    androidx.compose.material3.Text("Цена продажи (₽)")
  }

  /**
   * The onPrimaryContainer text color is the Material pairing for a primaryContainer surface, so
   * this notice reads properly only on such a background.
   */
  public val batchDocumentsNotice: @Composable ColumnScope.() -> Unit = {
    androidx.compose.material3.Text(
      text = "Договор и УПД общие для всех позиций этой приёмки. Изменения применятся ко всей партии.",
      style = androidx.compose.material3.MaterialTheme.typography.bodySmall,
      color = androidx.compose.material3.MaterialTheme.colorScheme.onPrimaryContainer,
      modifier = Modifier.padding(12.dp),
    )
  }

  /**
   * The icon has no content description because the text after it already names the action; the
   * 18dp icon plus 8dp spacer sets the gap before the label.
   */
  public val deleteProductButtonContent: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(Icons.Default.Delete, null, Modifier.size(18.dp))
    androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
    androidx.compose.material3.Text("Удалить товар")
  }

  public val cancelButtonText: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Отмена")
  }

  public val saveButtonText: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Text("Сохранить")
  }

  /**
   * The error tint marks this icon as destructive; unlike closeIcon, it carries no content
   * description.
   */
  public val deleteDocumentIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(Icons.Default.Delete, null, tint = androidx.compose.material3.MaterialTheme.colorScheme.error)
  }

  public val closeIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(Icons.Default.Close, "Закрыть")
  }

  public val openReceiptFileButtonContent: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(Icons.Default.PictureAsPdf, null, Modifier.size(18.dp))
    androidx.compose.foundation.layout.Spacer(Modifier.width(8.dp))
    androidx.compose.material3.Text("Открыть файл приёмки")
  }

  public val refreshDocumentsIcon: @Composable () -> Unit = {
    androidx.compose.material3.Icon(Icons.Default.Refresh, "Обновить")
  }

  /**
   * This button uses a 6dp spacer, narrower than the 8dp gap in the other icon-and-text buttons.
   */
  public val openDocumentButtonContent: @Composable RowScope.() -> Unit = {
    androidx.compose.material3.Icon(Icons.Default.OpenInNew, null, Modifier.size(18.dp))
    androidx.compose.foundation.layout.Spacer(Modifier.width(6.dp))
    androidx.compose.material3.Text("Открыть")
  }
}
