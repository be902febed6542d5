/*
 * Keeps the fixed UI pieces of the screen titled for stamp and signature: a back arrow, a bold
 * title, and the contents of upload, delete and save buttons. Each lambda is built once, kept in a
 * private field and returned by its getter, so the screen passes the same instances on every
 * recomposition. The three button contents take a RowScope receiver, so each fits a button's
 * content slot directly.
 */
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
  /** Key -1511400353 is read through the `getBackIcon` getter. */
  private var backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null
    )
  }

  /** The receiver is unused. */
  private var uploadButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Upload,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Загрузить")
  }

  /**
   * Uses the same 16 dp icon and 4 dp spacer as the upload content, so the two button bodies share
   * one layout.
   */
  private var deleteButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Delete,
        contentDescription = null,
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text(text = "Удалить")
  }

  /**
   * This title sets FontWeight.Bold directly and does not take its weight from a theme text style.
   */
  private var screenTitle: @Composable () -> Unit = {
    Text(
        text = "Печать и подпись",
        fontWeight = FontWeight.Bold
    )
  }

  /**
   * Text only, with no icon, yet it still takes RowScope so it fills a button's content slot like
   * the upload and delete contents.
   */
  private var saveButtonText: @Composable RowScope.() -> Unit = {
    Text(text = "Сохранить")
  }

  /**
   * Each getter returns its stored field unchanged, so repeated calls give an identical reference.
   */
  fun getScreenTitle(): @Composable () -> Unit = screenTitle

  fun getBackIcon(): @Composable () -> Unit = backIcon

  fun getSaveButtonText(): @Composable RowScope.() -> Unit = saveButtonText

  fun getUploadButtonContent(): @Composable RowScope.() -> Unit = uploadButtonContent

  fun getDeleteButtonContent(): @Composable RowScope.() -> Unit = deleteButtonContent
}
