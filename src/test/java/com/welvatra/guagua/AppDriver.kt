package com.welvatra.guagua

import android.app.Activity
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.welvatra.guagua.backend.Backend
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * Runs the app as Android would under Robolectric: starts the launcher activity, launches each
 * activity the app asks for (REORDER_TO_FRONT brings an open one back), finishes what finishes,
 * and reads and drives the top activity's windows through their Compose semantics. Used by the
 * tests and by AppSession.
 */
class AppDriver {
    val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    val stack = ArrayList<ActivityController<out Activity>>()
    // Intents the app sent outside itself (home screen, browser)
    val outside = ArrayList<Intent>()

    init {
        Backend.ensureStarted()
        // A device has an ANDROID_ID; Robolectric's starts empty
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
    }

    val top: Activity get() = stack.last().get()

    fun start(): AppDriver {
        launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return settle()
    }

    /** Closes every activity and starts the app again from its launcher (stored data stays). */
    fun restart(): AppDriver {
        stack.reversed().forEach { it.pause().stop().destroy() }
        stack.clear()
        return start()
    }

    fun <T : Activity> launch(cls: Class<T>): AppDriver {
        launch(Intent(app, cls))
        return settle()
    }

    private fun launch(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        stack.lastOrNull()?.pause()?.stop()
        val open = stack.find { it.get().javaClass == cls }
        if (open != null && intent.flags and Intent.FLAG_ACTIVITY_REORDER_TO_FRONT != 0) {
            stack.remove(open)
            stack.add(open)
            open.newIntent(intent).restart().resume()
        } else {
            stack.add(Robolectric.buildActivity(cls, intent).setup())
        }
    }

    /** Lets the app work for about ms milliseconds of real and looper time, following its intents. */
    @OptIn(ExperimentalComposeUiApi::class)
    fun settle(ms: Long = 1500): AppDriver {
        repeat((ms / 100).toInt()) {
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            follow()
            // A device's frame draws each window, which lays out what Compose has left pending
            if (stack.isNotEmpty()) windows().forEach { roots(it).forEach(RootForTest::measureAndLayoutForTest) }
        }
        return this
    }

    private fun follow() {
        while (true) {
            for (c in stack.filter { it.get().isFinishing }) {
                stack.remove(c)
                c.pause().stop().destroy()
                stack.lastOrNull()?.restart()?.resume()
            }
            val next = shadowOf(app).nextStartedActivity ?: return
            if (next.component?.packageName == app.packageName) launch(next) else outside.add(next)
        }
    }

    /** Waits up to ms for a condition, letting the app work meanwhile. */
    fun until(ms: Long = 8000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            if (condition()) return true
            settle(200)
        }
        return condition()
    }

    /** The top activity's windows (its own and its dialogs'), bottom first. */
    fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>
        return views.filter { view ->
            var context = view.context
            while (context !is Activity && context is ContextWrapper) context = context.baseContext
            (view == top.window.decorView || context == top) && view.isShown
        }
    }

    private fun roots(view: View): List<RootForTest> = if (view is RootForTest) listOf(view)
        else if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList()

    /** The nodes that show inside their window, as on a phone's screen (hidden or off-screen ones left out). */
    private fun nodes(): List<Any> {
        val out = ArrayList<Any>()
        fun find(view: View) {
            if (view is RootForTest) {
                fun walk(node: SemanticsNode) { if (!node.boundsInWindow.isEmpty) out.add(node); node.children.forEach { walk(it) } }
                walk(view.semanticsOwner.rootSemanticsNode)
            }
            if (view is TextView && view.getGlobalVisibleRect(Rect())) out.add(view)
            if (view is ViewGroup) (0 until view.childCount).forEach { find(view.getChildAt(it)) }
        }
        windows().forEach { find(it) }
        return out
    }

    private fun fields() = nodes().filterIsInstance<SemanticsNode>().filter { it.config.contains(SemanticsActions.SetText) }

    private fun text(node: Any) = if (node is TextView) node.text.toString() else (node as SemanticsNode).config.let { config ->
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }
            ?: config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")
    }

    // What a tap on the node does, if it takes one (disabled controls don't)
    private fun action(node: Any): (() -> Unit)? = when {
        node is TextView -> if (node.isClickable && node.isEnabled) ({ node.performClick() }) else null
        (node as SemanticsNode).config.contains(SemanticsProperties.Disabled) -> null
        else -> node.config.getOrNull(SemanticsActions.OnClick)?.action?.let { { it() } }
    }

    /**
     * The visible texts, clickable ones in [brackets] (unlabelled ones as [#n]), disabled ones in
     * (parentheses), text fields as {n:value}.
     */
    fun screen(): List<String> {
        var field = 0
        var unlabelled = 0
        return nodes().mapNotNull { node ->
            val config = (node as? SemanticsNode)?.config
            when {
                config?.contains(SemanticsProperties.ToggleableState) == true -> "[checkbox ${config[SemanticsProperties.ToggleableState]}]"
                config?.contains(SemanticsActions.SetText) == true -> "{${++field}:${config.getOrNull(SemanticsProperties.EditableText) ?: ""}}"
                action(node) != null -> "[${text(node) ?: "#${++unlabelled}"}]"
                config?.contains(SemanticsProperties.Disabled) == true && text(node) != null -> "(${text(node)})"
                else -> text(node)
            }
        }
    }

    fun shows(text: String) = screen().any { text in it }

    /** Clicks the last clickable node whose text holds text ("checkbox": the last checkbox; #n: the n-th unlabelled). */
    fun click(text: String): AppDriver {
        val clickable = nodes().filter { action(it) != null }
        val node = if (text.startsWith("#")) clickable.filter { text(it) == null }[text.drop(1).toInt() - 1]
        else clickable.lastOrNull {
            if (text == "checkbox") (it as? SemanticsNode)?.config?.contains(SemanticsProperties.ToggleableState) == true
            else text(it)?.contains(text) == true
        } ?: throw AssertionError("nothing to click: $text")
        action(node)!!()
        return settle()
    }

    /** Types into the n-th text field (1-based) or the one whose text holds field. */
    fun type(field: String, value: String): AppDriver {
        val fields = fields()
        val node = field.toIntOrNull()?.let { fields[it - 1] } ?: fields.first { text(it)?.contains(field) == true }
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        return settle(300)
    }

    /** The back key: to the top shown dialog when there is one, else to the activity. */
    fun back(): AppDriver {
        val shown = windows().last()
        if (shown == top.window.decorView) (top as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        else listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { shown.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        return settle()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Draws the top activity's windows onto one bitmap (dialogs centred) and saves it as PNG. */
    fun shot(file: File) {
        val base = top.window.decorView
        val bitmap = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        for (view in windows()) {
            canvas.save()
            if (view != base) canvas.translate((bitmap.width - view.width) / 2f, (bitmap.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
