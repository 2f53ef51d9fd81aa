/*
 * Draws the card for the grid's fifth entry: its title from the item5 resource, how coins are
 * earned and spent, and a close button. The card is not wrapped in a Dialog here, so the caller
 * decides where it appears.
 */
package com.welvatra.guagua

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The dialog of the grid's fifth entry: how coins are earned and spent, closed by its button.
 */
@Composable
fun gridItemDialog(showDialog: MutableState<Boolean>) {
    Card(colors = CardDefaults.cardColors(containerColor = Color.White)) {
        Column(Modifier.padding(20.dp)) {
            Text(stringResource(R.string.item5), fontSize = 18.sp)
            Text("每日签到得10金币，看广告得随机金币，金币可在兑换商城兑换商品。", fontSize = 14.sp, modifier = Modifier.padding(vertical = 10.dp))
            // The click handler is a GridItemDismissAction built from the caller's showDialog
            // state, the same state this card was given.
            Button(onClick = GridItemDismissAction(showDialog), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF9800))) {
                Text("关闭")
            }
        }
    }
}
