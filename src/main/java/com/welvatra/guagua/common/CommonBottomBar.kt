/*
 * Draws a four-item bottom navigation bar shared across screens, where each item launches one of
 * four activities. labelList and iconList are paired by index, so the item at position selectIndex
 * is marked selected, with its label and icon tinted orange while the others stay gray. Tapping an
 * item builds an Intent from the passed activity and starts it through the composition's context.
 */
package com.welvatra.guagua.common

import android.app.Activity
import android.content.Intent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.twotone.Home
import androidx.compose.material.icons.twotone.List
import androidx.compose.material.icons.twotone.MonetizationOn
import androidx.compose.material.icons.twotone.Person
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.sp
import com.welvatra.guagua.EntryActivity
import com.welvatra.guagua.OrderActivity
import com.welvatra.guagua.ProfileActivity
import com.welvatra.guagua.TaskActivity

@Composable
fun CommonBottomBar(selectIndex: Int, activity: Activity) {
    // The order here fixes each item's index, which must match both iconList and the when branches
    // in onClick, so the two lists must keep the same length.
    val labelList = listOf("首页", "赚钱", "订单", "我的")
    val iconList = listOf(
        Icons.TwoTone.Home,
        Icons.TwoTone.MonetizationOn,
        Icons.TwoTone.List,
        Icons.TwoTone.Person
    )
    val cont = LocalContext.current
    BottomAppBar(
        containerColor = Color.White
    ) {

        // A selectIndex outside 0 to 3 leaves no item selected.
        labelList.forEachIndexed { index, label ->
            NavigationBarItem(
                selected = index == selectIndex, //是否选中
                icon = {
                    Icon(iconList[index], null)
                },
                onClick = {
                    when (index) {
                        0 -> {
                            // When an instance of the target activity is already in the task,
                            // REORDER_TO_FRONT moves it to the top instead of creating another.
                            // Tapping the current screen's own item, such as index 0 on the home
                            // screen, therefore just brings that screen back to the front.
                            val intent = Intent(activity, EntryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            cont.startActivity(intent)
                        }

                        1 -> {
                            val intent = Intent(activity, TaskActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            cont.startActivity(intent)
                        }

                        2 -> {
                            val intent = Intent(activity, OrderActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            cont.startActivity(intent)
                        }

                        3 -> {
                            val intent = Intent(activity, ProfileActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                            cont.startActivity(intent)
                        }
                    }
                },
                label = {
                    Text(
                        label,
                        color = if (selectIndex == index) Color(0xFFFF9800) else Color.Gray,
                        fontSize = 13.sp
                    )
                },
                colors = NavigationBarItemDefaults.colors(
                    selectedIconColor = Color(0xFFFF9800),
                    indicatorColor = Color.White,
                )
            )
        }


    }
}
