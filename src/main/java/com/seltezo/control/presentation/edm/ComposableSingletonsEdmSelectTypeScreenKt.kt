/*
 * Holds the fixed UI pieces of the document-type selection screen: a back arrow, a search label
 * and icon, a bold section header, a title, a retry button body and a refresh icon. Each piece is
 * a composable lambda created once, kept in a private field and handed out by a getter. Callers
 * therefore get the same instance on every call, not a new lambda on each recomposition. Only the
 * header reads outside state, the MaterialTheme typography, and pieces with a receiver must be
 * called inside a lazy list item or a row.
 */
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
  /**
   * With a null content description, accessibility services skip this arrow, so any label must
   * come from the button that holds it.
   */
  private var backIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.ArrowBack,
        contentDescription = null
    )
  }

  private var searchLabel: @Composable () -> Unit = {
    Text(text = "Поиск типа документа")
  }

  private var searchIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Search,
        contentDescription = null
    )
  }

  /**
   * The LazyItemScope receiver lets this be passed straight to a lazy list item; the body never
   * uses the receiver.
   */
  private var frequentHeader: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = "Часто используют",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall
    )
  }

  private var screenTitle: @Composable () -> Unit = {
    Text(text = "Создать документ")
  }

  /**
   * The RowScope receiver matches a Material button's content slot, where the 18 dp icon, 8 dp
   * spacer and label sit in one row.
   */
  private var retryButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = null,
        modifier = Modifier.size(18.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text(text = "Повторить")
  }

  /**
   * This is the only icon in this object with a content description, so a screen reader announces
   * it.
   */
  private var refreshIcon: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Filled.Refresh,
        contentDescription = "Обновить"
    )
  }

  /**
   * Each getter reads the lambda of one compose key. For example, key
   * -1832071601 is read through `getBackIcon`, and 2052821252 through `getRetryButtonContent`.
   */
  fun getBackIcon(): @Composable () -> Unit = backIcon

  /**
   * Returns the stored field, so every call yields the same reference.
   */
  fun getRefreshIcon(): @Composable () -> Unit = refreshIcon

  fun getSearchLabel(): @Composable () -> Unit = searchLabel

  fun getSearchIcon(): @Composable () -> Unit = searchIcon

  fun getRetryButtonContent(): @Composable RowScope.() -> Unit = retryButtonContent

  fun getFrequentHeader(): @Composable LazyItemScope.() -> Unit = frequentHeader

  fun getScreenTitle(): @Composable () -> Unit = screenTitle
}
