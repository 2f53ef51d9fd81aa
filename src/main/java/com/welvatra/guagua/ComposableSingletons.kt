/*
 * Holds Compose UI pieces (button labels, icons, a hint and an empty slot) as lambdas in vals of
 * nested objects, so each is built once when its object is first used and every caller gets that
 * same instance. Nothing here holds state or needs a call order.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

// Shared composable lambda instances for the Shop and TaskActivity screens.
object ComposableSingletons {

    /**
     * Groups the shop's label, stepper icon and bottom-sheet slot lambdas.
     */
    object ShopContent {
        /**
         * The RowScope receiver fits a content slot that lays its children out in a row.
         */
        internal val buyButtonText: @Composable RowScope.() -> Unit = {
            Text("立即兑换")
        }
        /**
         * The text matches buyButtonText; this one is the bottom sheet's confirm button.
         */
        internal val sheetBuyButtonText: @Composable RowScope.() -> Unit = {
            Text("立即兑换")
        }
        /**
         * Draws nothing, for a slot that must be given but should stay blank.
         */
        internal val sheetBackgroundContent: @Composable () -> Unit = {
        }
        internal val decreaseIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Default.RemoveCircle, contentDescription = "Decrease Quantity", tint = Color.LightGray)
        }
        /**
         * Shares decreaseIcon's light gray tint so both quantity controls match.
         */
        internal val increaseIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Default.AddCircle, contentDescription = "Increase Quantity", tint = Color.LightGray)
        }
    }


    object TaskActivityContent {
        /**
         * A null contentDescription gives accessibility services no label for this icon.
         */
        internal val backIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
        }
        /**
         * The coin amount is fixed in the string, not computed.
         */
        internal val signInHint: @Composable () -> Unit = {
            Text(text = "今日签到可得10金币", color = Color.LightGray)
        }
        /**
         * With no tint passed, Icon uses the current content color.
         */
        internal val signInIcon: @Composable () -> Unit = {
            Icon(imageVector = Icons.Filled.EventAvailable, contentDescription = null)
        }
        internal val signInButtonText: @Composable RowScope.() -> Unit = {
            Text("去签到")
        }
    }
}
