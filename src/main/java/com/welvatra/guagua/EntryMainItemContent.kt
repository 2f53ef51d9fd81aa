/*
 * Composes one lazy-list entry for the main screen: a full-width banner, the activity's notice and
 * grid row, a thin white divider, then the shop section. The activity and navigation controller
 * come from construction, and the controller is passed on to Shop.
 */
package com.welvatra.guagua

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

class EntryMainItemContent(private val activity: EntryActivity, private val navController: NavHostController) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // FillWidth scales the banner to the full width and keeps its aspect ratio, so its height
        // follows from the width.
        Image(painter = painterResource(R.drawable.banner), contentDescription = "background", modifier = Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)

        Spacer(modifier = Modifier.height(10.dp))

        activity.Notice()
        activity.GridRow()

        val modifier = Modifier.padding(top = 20.dp)
        Divider(modifier = modifier, thickness = 0.5.dp, color = Color.White)

        Spacer(modifier = Modifier.height(20.dp))
        Shop(navController)
    }
}
