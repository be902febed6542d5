/*
 * Holds a fixed set of composable lambdas as fields of a single object, so each icon, label or row
 * is created once and every caller passing it to a slot gets the same instance. None of the
 * lambdas captures variables. Those that need colours read them from MaterialTheme or the doc*
 * colour functions when they compose, not when the field is initialised. The fields share no
 * mutable state and can be read in any order. Their receiver types (ColumnScope, RowScope or none)
 * decide which slots each lambda fits.
 */
package com.seltezo.control.presentation.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddAPhoto
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.PictureAsPdf
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.seltezo.control.presentation.dashboard.ProFeatureBadge
import com.seltezo.control.ui.theme.DashAccentViolet

// Shared composable lambdas without captured state, used by the document scaffold screens.
internal object ComposableSingletonsDocumentScaffoldKt {
  @JvmField
  public val columnScopeEmpty: @Composable ColumnScope.() -> Unit = {}

  /**
   * White is hard-coded, so this icon ignores the theme's colour scheme.
   */
  @JvmField
  public val closeIconWhite: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = null, tint = Color.White)
  }

  /**
   * The tint comes from calling docOn() during each composition, so it follows whatever that
   * function returns at that moment.
   */
  @JvmField
  public val arrowBackIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, contentDescription = null, tint = docOn())
  }

  /**
   * Puts a 20 dp icon, a wrapping text, the PRO badge and an 18 dp chevron in one row with 10 dp
   * gaps. The row attaches no click handler itself.
   */
  @JvmField
  public val proUpsellRow: @Composable () -> Unit = {
    Row(
      modifier = Modifier.padding(horizontal = 14.dp, vertical = 12.dp),
      horizontalArrangement = Arrangement.spacedBy(10.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        Icons.Default.AutoAwesome,
        contentDescription = null,
        modifier = Modifier.size(20.dp),
        tint = DashAccentViolet
      )
      // weight(1f) gives the text all width left after its fixed-size siblings, so a long message
      // wraps onto more lines instead of pushing the badge and chevron out of the row.
      Text(
        "Расширьте возможности. Подключите PRO для автоматического распознавания документов и аналитики.",
        modifier = Modifier.weight(1f),
        color = docOn(),
        style = MaterialTheme.typography.bodySmall
      )
      ProFeatureBadge(modifier = Modifier.padding(0.dp))
      Icon(
        Icons.Default.ChevronRight,
        contentDescription = null,
        modifier = Modifier.size(18.dp),
        tint = docMuted()
      )
    }
  }

  /**
   * The Box has no size of its own, so it shrinks to the 32 dp icon and centres it unless the
   * caller's slot constrains it.
   */
  @JvmField
  public val pdfIconBox: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.Center) {
      Icon(
        Icons.Default.PictureAsPdf,
        contentDescription = null,
        modifier = Modifier.size(32.dp),
        tint = docAccent()
      )
    }
  }

  /**
   * Takes the theme's error colour, so it changes with the active colour scheme.
   */
  @JvmField
  public val clearAllText: @Composable RowScope.() -> Unit = {
    Text("Очистить все", color = MaterialTheme.colorScheme.error)
  }

  /**
   * The icon, an 8 dp spacer and the label sit side by side in the caller's row with no weights,
   * so the group keeps its natural width.
   */
  @JvmField
  public val addPageButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.AddAPhoto, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Добавить еще страницу")
  }

  @JvmField
  public val noVatText: @Composable () -> Unit = {
    Text("Без НДС")
  }

  @JvmField
  public val editIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Edit, contentDescription = null, modifier = Modifier.size(18.dp))
  }

  /**
   * Same 18 dp size as editIcon but tinted with the theme's error colour.
   */
  @JvmField
  public val closeIconError: @Composable () -> Unit = {
    Icon(
      Icons.Default.Close,
      contentDescription = null,
      modifier = Modifier.size(18.dp),
      tint = MaterialTheme.colorScheme.error
    )
  }

  @JvmField
  public val nameSupplierText: @Composable () -> Unit = {
    Text("Название / поставщик")
  }

  /**
   * Unlike the icons with a null contentDescription, which accessibility services skip as
   * decorative, this one is announced.
   */
  @JvmField
  public val groupsIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Groups, contentDescription = "Выбрать из списка")
  }

  @JvmField
  public val closeIconDescribed: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "Закрыть")
  }

  @JvmField
  public val innText: @Composable () -> Unit = {
    Text("ИНН")
  }

  /**
   * Same icon as in proUpsellRow, but unsized, so it takes Material's default 24 dp, and it has a
   * spoken description.
   */
  @JvmField
  public val autoFillInnIcon: @Composable () -> Unit = {
    Icon(Icons.Default.AutoAwesome, contentDescription = "Заполнить по ИНН")
  }

  @JvmField
  public val kppText: @Composable () -> Unit = {
    Text("КПП")
  }

  @JvmField
  public val addressText: @Composable () -> Unit = {
    Text("Адрес")
  }

  @JvmField
  public val docNumberText: @Composable () -> Unit = {
    Text("№ Док.")
  }

  @JvmField
  public val dateText: @Composable () -> Unit = {
    Text("Дата")
  }

  @JvmField
  public val productText: @Composable () -> Unit = {
    Text("Товар")
  }

  @JvmField
  public val qrScannerIcon: @Composable () -> Unit = {
    Icon(Icons.Default.QrCodeScanner, contentDescription = null)
  }

  @JvmField
  public val inventoryIcon: @Composable () -> Unit = {
    Icon(Icons.Default.Inventory2, contentDescription = null)
  }

  @JvmField
  public val otherCloseIconDescribed: @Composable () -> Unit = {
    Icon(Icons.Default.Close, contentDescription = "Закрыть")
  }

  @JvmField
  public val barcodeText: @Composable () -> Unit = {
    Text("Штрих\u2011код")
  }

  @JvmField
  public val quantityText: @Composable () -> Unit = {
    Text("Кол-во")
  }

  @JvmField
  public val priceText: @Composable () -> Unit = {
    Text("Цена")
  }

  @JvmField
  public val vatText: @Composable () -> Unit = {
    Text("НДС")
  }

  /**
   * Renders the same text as noVatText but is a separate object, so the two fields are not equal
   * by reference.
   */
  @JvmField
  public val otherNoVatText: @Composable () -> Unit = {
    Text("Без НДС")
  }

  /**
   * No size modifier, so it uses the default 24 dp rather than the 18 dp of the edit and close
   * icons.
   */
  @JvmField
  public val deleteIconError: @Composable () -> Unit = {
    Icon(Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.error)
  }

  /**
   * Same icon-spacer-label layout as addPageButtonContent, with the plus icon.
   */
  @JvmField
  public val addToListButtonContent: @Composable RowScope.() -> Unit = {
    Icon(Icons.Default.Add, contentDescription = null)
    Spacer(Modifier.width(8.dp))
    Text("Добавить в список")
  }
}
