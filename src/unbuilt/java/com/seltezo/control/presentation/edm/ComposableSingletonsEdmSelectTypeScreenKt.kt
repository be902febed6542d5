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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by EdmSelectTypeScreen; each one skips its body when nothing changed.
object `ComposableSingletons$EdmSelectTypeScreenKt` {
  /**
   * The key is the getter's number with its sign. The runtime tells this group apart by it across
   * recompositions, so keys must stay distinct and unchanged. False means the body reads no
   * captured state, so no scope tracking is kept.
   */
  private var lambda1832071601: Function2<Composer, Int, Unit> = composableLambdaInstance(
              -1832071601,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      // A low two-bit value of 2 means nothing changed. Any other value runs the
                      // body. Bit 0 is passed on, so a forced pass runs the body even when nothing
                      // changed.
                      Icon(
                          imageVector = Icons.Filled.ArrowBack,
                          contentDescription = null
                      )
                  } else {
                      // Skipping must still close the group, so later groups keep their slots.
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  private var lambda436719215: Function2<Composer, Int, Unit> = composableLambdaInstance(
              -436719215,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      Text(text = "Поиск типа документа")
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  private var lambda920113841: Function2<Composer, Int, Unit> = composableLambdaInstance(
              -920113841,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      Icon(
                          imageVector = Icons.Filled.Search,
                          contentDescription = null
                      )
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  /**
   * This lambda has a scope receiver, so it tests mask 0x11 against 0x10 instead of 0x3 against 2.
   * The receiver's change bits fall outside the mask; the body never reads the receiver.
   */
  private var lambda1283854759: Function3<LazyItemScope, Composer, Int, Unit> = composableLambdaInstance(
              1283854759,
              false,
              { itemScope: LazyItemScope, composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
                      Text(
                          text = "Часто используют",
                          fontWeight = FontWeight.Bold,
                          style = MaterialTheme.typography.titleSmall
                      )
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function3<LazyItemScope, Composer, Int, Unit>

  private var lambda2083076976: Function2<Composer, Int, Unit> = composableLambdaInstance(
              2083076976,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      Text(text = "Создать документ")
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  private var lambda2052821252: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
              2052821252,
              false,
              { rowScope: RowScope, composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
                      // The 18dp icon and 8dp gap keep the icon compact and set apart from the
                      // label in the row.
                      Icon(
                          imageVector = Icons.Filled.Refresh,
                          contentDescription = null,
                          modifier = Modifier.size(18.dp)
                      )
                      Spacer(modifier = Modifier.width(8.dp))
                      Text(text = "Повторить")
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function3<RowScope, Composer, Int, Unit>

  private var lambda2106224866: Function2<Composer, Int, Unit> = composableLambdaInstance(
              -2106224866,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      // Only this icon has a description, since nothing in this lambda labels it
                      // with text.
                      Icon(
                          imageVector = Icons.Filled.Refresh,
                          contentDescription = "Обновить"
                      )
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  /**
   * A negative key shows up as a leading underscore in the getter name. For example, key
   * -1832071601 is read through `_1832071601`, and 2052821252 through the plain name.
   */
  fun `getLambda$_1832071601$app`(): Function2<Composer, Int, Unit> = lambda1832071601

  fun `getLambda$_2106224866$app`(): Function2<Composer, Int, Unit> = lambda2106224866

  fun `getLambda$_436719215$app`(): Function2<Composer, Int, Unit> = lambda436719215

  fun `getLambda$_920113841$app`(): Function2<Composer, Int, Unit> = lambda920113841

  fun `getLambda$2052821252$app`(): Function3<RowScope, Composer, Int, Unit> = lambda2052821252

  fun `getLambda$1283854759$app`(): Function3<LazyItemScope, Composer, Int, Unit> = lambda1283854759

  fun `getLambda$2083076976$app`(): Function2<Composer, Int, Unit> = lambda2083076976
}
