/*
 * Keeps three fixed composable lambdas: the two RowScope ones render button labels, and the third
 * renders a shortage warning.
 */
package com.seltezo.control.presentation.shipment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Содержимое диалога подтверждения отгрузки. */
object `ComposableSingletons$ShipmentScreenKt` {
    internal val `lambda$_1379316254`: @Composable RowScope.() -> Unit = {
        Text("Да, отгрузить")
    }

    internal val `lambda$1020273523`: @Composable RowScope.() -> Unit = {
        Text("Отмена")
    }

    /**
     * Has no RowScope receiver, so it can be called outside a Row.
     */
    internal val `lambda$967617358`: @Composable () -> Unit = {
        Text("Внимание: Недостаточно товара")
    }
}
