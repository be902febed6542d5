/*
 * Remembers the view model's saveLayout reference, so recompositions pass the same callback.
 */
package com.seltezo.control.presentation.edm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun OrgBrandingSaveLayout(vm: OrgBrandingViewModel) = remember(vm) { vm::saveLayout }
