package com.welvatra.guagua

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.EventAvailable
import androidx.compose.material.icons.filled.RemoveCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color

// Shared composable lambda instances for the Setting, Shop and TaskActivity screens.
object ComposableSingletons {

    object SettingKt {
        /**
         * Each instance is built once, when SettingKt is first used, and reused on every
         * recomposition. The first argument is the group key and must stay distinct across
         * instances. false turns off tracking of captured values, which holds only while these
         * lambdas capture nothing.
         */
        internal val lambda_1 = composableLambdaInstance(738539983, false, `ComposableSingletons$SettingKt$1`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_10 = composableLambdaInstance(90904147, false, `ComposableSingletons$SettingKt$2`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_11 = composableLambdaInstance(-1949770958, false, `ComposableSingletons$SettingKt$3`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_12 = composableLambdaInstance(425551286, false, `ComposableSingletons$SettingKt$4`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_13 = composableLambdaInstance(852785458, false, `ComposableSingletons$SettingKt$5`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_14 = composableLambdaInstance(-1187889647, false, `ComposableSingletons$SettingKt$6`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_15 = composableLambdaInstance(1187432597, false, `ComposableSingletons$SettingKt$7`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_16 = composableLambdaInstance(1614666769, false, `ComposableSingletons$SettingKt$8`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_17 = composableLambdaInstance(-426008336, false, `ComposableSingletons$SettingKt$9`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_2 = composableLambdaInstance(1172503627, false, `ComposableSingletons$SettingKt$10`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_3 = composableLambdaInstance(-1940230934, false, `ComposableSingletons$SettingKt$11`.INSTANCE) as Function2<Composer, Int, Unit>
        /**
         * The LazyItemScope receiver means this can only be passed as the content of a lazy list
         * item, not as a plain two-argument slot.
         */
        internal val lambda_4 = composableLambdaInstance(2127522737, false, `ComposableSingletons$SettingKt$12`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
        internal val lambda_5 = composableLambdaInstance(-1098211336, false, `ComposableSingletons$SettingKt$13`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_6 = composableLambdaInstance(-670977164, false, `ComposableSingletons$SettingKt$14`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_7 = composableLambdaInstance(1583315027, false, `ComposableSingletons$SettingKt$15`.INSTANCE) as Function2<Composer, Int, Unit>
        internal val lambda_8 = composableLambdaInstance(-2020613798, false, `ComposableSingletons$SettingKt$16`.INSTANCE) as Function3<LazyItemScope, Composer, Int, Unit>
        internal val lambda_9 = composableLambdaInstance(-336330025, false, `ComposableSingletons$SettingKt$17`.INSTANCE) as Function2<Composer, Int, Unit>
    }

    object ShopKt {
        /**
         * The RowScope receiver fits a content slot that lays its children out in a row. The cast
         * picks the three-argument function type that such a slot expects.
         */
        internal val lambda_1 = composableLambdaInstance(-1896902558, false) @Composable { it: RowScope ->
            Text("立即兑换")
        } as Function3<RowScope, Composer, Int, Unit>
        /**
         * The text matches lambda_1, but the separate key gives this lambda its own composition
         * identity, so the two stay distinct.
         */
        internal val lambda_2 = composableLambdaInstance(596939524, false) @Composable { it: RowScope ->
            Text("立即兑换")
        } as Function3<RowScope, Composer, Int, Unit>
        /**
         * The body is empty, so this slot draws nothing.
         */
        internal val lambda_3 = composableLambdaInstance(-39681742, false) @Composable {
        } as Function2<Composer, Int, Unit>
        internal val lambda_4 = composableLambdaInstance(-23833376, false) @Composable {
            // Screen readers announce this description, so it stays set even though the tint is
            // only a visual cue.
            Icon(imageVector = Icons.Default.RemoveCircle, contentDescription = "Decrease Quantity", tint = Color.LightGray)
        } as Function2<Composer, Int, Unit>
        internal val lambda_5 = composableLambdaInstance(664823383, false) @Composable {
            Icon(imageVector = Icons.Default.AddCircle, contentDescription = "Increase Quantity", tint = Color.LightGray)
        } as Function2<Composer, Int, Unit>
    }


    object TaskActivityKt {
        internal val lambda_1 = composableLambdaInstance(-1583032369, false) @Composable {
            // A null description makes the icon decorative, so screen readers skip it.
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null, tint = Color.White)
        } as Function2<Composer, Int, Unit>
        internal val lambda_5 = composableLambdaInstance(1962833857, false) @Composable {
            Text(text = "今日签到可得10金币", color = Color.LightGray)
        } as Function2<Composer, Int, Unit>
        internal val lambda_6 = composableLambdaInstance(1521079362, false) @Composable {
            // Icons.Filled and Icons.Default refer to the same icon set.
            Icon(imageVector = Icons.Filled.EventAvailable, contentDescription = null)
        } as Function2<Composer, Int, Unit>
        internal val lambda_7 = composableLambdaInstance(1618425011, false) @Composable { it: RowScope ->
            Text("去签到")
        } as Function3<RowScope, Composer, Int, Unit>
    }
}
