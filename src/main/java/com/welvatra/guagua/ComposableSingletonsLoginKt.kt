/*
 * Holds ready-made composable lambdas as vals of a singleton object, so each one is created once
 * when the object is first used and every read returns that same instance. Most take no receiver.
 * The three typed RowScope.() -> Unit can only run inside a row, where their image and text sit
 * side by side. None holds state or reads input; each just draws a fixed image, icon or text.
 */
package com.welvatra.guagua

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Composable lambdas shared by the screens in Login.kt
object ComposableSingletonsLoginKt {

    /**
     * Draws the 86dp logo with a null contentDescription, which marks it as decorative for
     * accessibility; the other label lambdas repeat this body exactly.
     */
    internal val loginUsernameLabel: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.guagualogo),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
    }

    /**
     * Person glyph tinted light gray with no description; registerUsernameIcon draws the same
     * thing.
     */
    internal val loginUsernameIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Person,
            contentDescription = null,
            tint = Color.LightGray
        )
    }

    /**
     * Light-gray 16sp hint text; registerPasswordPlaceholder shows the same string, while the
     * confirm-password hint differs.
     */
    internal val loginPasswordPlaceholder: @Composable () -> Unit = {
        Text(
            "请输入密码",
            color = Color.LightGray,
            fontSize = 16.sp
        )
    }

    /**
     * Same logo as loginUsernameLabel, so both login fields share one label image.
     */
    internal val loginPasswordLabel: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.guagualogo),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
    }

    /**
     * size(30.dp) comes before padding(end = 5.dp), so the padding is taken from inside the 30dp
     * box: the picture gets about 25dp of width, and the 5dp gap to the text lies within the box.
     * Swapping the two calls would keep a 30dp picture and widen the slot to 35dp.
     */
    internal val wechatLoginContent: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(R.drawable.wechat),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .padding(end = 5.dp)
        )
        Text(text = "微信登录", fontSize = 18.sp)
    }

    /**
     * Same 30dp box and 5dp gap as wechatLoginContent; only the label differs.
     */
    internal val wechatRegisterContent: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(R.drawable.wechat),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .padding(end = 5.dp)
        )
        Text(text = "微信注册", fontSize = 18.sp)
    }

    /**
     * Registration reuses the login logo for each of its three field labels.
     */
    internal val registerUsernameLabel: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.guagualogo),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
    }

    internal val registerPasswordLabel: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.guagualogo),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
    }

    internal val registerConPasswordLabel: @Composable () -> Unit = {
        Image(
            painterResource(R.drawable.guagualogo),
            contentDescription = null,
            modifier = Modifier.size(86.dp)
        )
    }

    internal val registerUsernameIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Person,
            contentDescription = null,
            tint = Color.LightGray
        )
    }

    internal val registerPasswordPlaceholder: @Composable () -> Unit = {
        Text(
            "请输入密码",
            color = Color.LightGray,
            fontSize = 16.sp
        )
    }

    /**
     * Lock glyph; registerConPasswordIcon repeats it, so both password fields look alike.
     */
    internal val registerPasswordIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Lock,
            contentDescription = null,
            tint = Color.LightGray
        )
    }

    /**
     * Hint for the confirm-password field, worded differently from the first password hint.
     */
    internal val registerConPasswordPlaceholder: @Composable () -> Unit = {
        Text(
            "请再次输入密码",
            color = Color.LightGray,
            fontSize = 16.sp
        )
    }

    internal val registerConPasswordIcon: @Composable () -> Unit = {
        Icon(
            Icons.Default.Lock,
            contentDescription = null,
            tint = Color.LightGray
        )
    }

    /**
     * Sets no font size, so the text takes the ambient text style of wherever the row is placed.
     */
    internal val registerButtonText: @Composable RowScope.() -> Unit = {
        Text(text = "注册")
    }
}
