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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// Shared composable lambdas used by OrgBrandingScreen; each one skips its body when nothing changed.
object `ComposableSingletons$OrgBrandingScreenKt` {
  /**
   * Key -1511400353 is read through the `_1511400353` getter. Keys must stay distinct within this
   * object and unchanged, because the runtime matches groups by them.
   */
  private var lambda1511400353: Function2<Composer, Int, Unit> = composableLambdaInstance(
              -1511400353,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      Icon(
                          imageVector = Icons.Filled.ArrowBack,
                          contentDescription = null
                      )
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  /**
   * The receiver is unused. Mask 0x11 against 0x10 checks only the force bit and bit 4, so the
   * receiver's change bits don't decide skipping.
   */
  private var lambda159878963: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
              -159878963,
              false,
              { rowScope: RowScope, composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
                      // The upload and delete rows share a 16dp icon and a 4dp gap, so the two
                      // rows match.
                      Icon(
                          imageVector = Icons.Filled.Upload,
                          contentDescription = null,
                          modifier = Modifier.size(16.dp)
                      )
                      Spacer(modifier = Modifier.width(4.dp))
                      Text(text = "Загрузить")
                  } else {
                      // Skipping still closes the group, so later groups stay aligned with the
                      // previous composition.
                      composer.skipToGroupEnd()
                  }
              }) as Function3<RowScope, Composer, Int, Unit>

  private var lambda1354835752: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
              1354835752,
              false,
              { rowScope: RowScope, composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
                      Icon(
                          imageVector = Icons.Filled.Delete,
                          contentDescription = null,
                          modifier = Modifier.size(16.dp)
                      )
                      Spacer(modifier = Modifier.width(4.dp))
                      Text(text = "Удалить")
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function3<RowScope, Composer, Int, Unit>

  private var lambda1860344832: Function2<Composer, Int, Unit> = composableLambdaInstance(
              -1860344832,
              false,
              { composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x3) != 2, changed and 1)) {
                      // A low two-bit value of 2 means no change was reported and no pass was
                      // forced; only then is this title skipped.
                      Text(
                          text = "Печать и подпись",
                          fontWeight = FontWeight.Bold
                      )
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function2<Composer, Int, Unit>

  private var lambda790841010: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
              -790841010,
              false,
              { rowScope: RowScope, composer: Composer, changed: Int ->
                  if (composer.shouldExecute((changed and 0x11) != 0x10, changed and 1)) {
                      Text(text = "Сохранить")
                  } else {
                      composer.skipToGroupEnd()
                  }
              }) as Function3<RowScope, Composer, Int, Unit>

  fun `getLambda$_1860344832$app`(): Function2<Composer, Int, Unit> = lambda1860344832

  fun `getLambda$_1511400353$app`(): Function2<Composer, Int, Unit> = lambda1511400353

  fun `getLambda$_790841010$app`(): Function3<RowScope, Composer, Int, Unit> = lambda790841010

  fun `getLambda$_159878963$app`(): Function3<RowScope, Composer, Int, Unit> = lambda159878963

  fun `getLambda$1354835752$app`(): Function3<RowScope, Composer, Int, Unit> = lambda1354835752
}
