/*
 * Remembers the view model's loadMeta reference, keyed on the view model.
 */
package com.seltezo.control.presentation.edm

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun EdmSelectTypeLoadMeta(vm: EdmListViewModel) = remember(vm) { vm::loadMeta }
