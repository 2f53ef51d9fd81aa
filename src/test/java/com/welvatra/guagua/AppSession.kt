package com.welvatra.guagua

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app as a user runs it here (see README): starts the launcher activity with the backend
 * stand-in up, shows the screen's text after each step and takes commands from the arguments
 * (guagua.commands, ';'-separated) or else from standard input, one a line:
 *   click TEXT | type FIELD=VALUE (FIELD: n-th text field or its text) | back | toast |
 *   wait [MS] | restart (the app again, data kept) | shot FILE.png | quit
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSession {
    @Test
    fun run() {
        val driver = AppDriver().start()
        show(driver, "start")
        val given = System.getProperty("guagua.commands")
        val commands = given?.split(';')?.asSequence() ?: generateSequence { readLine() }
        for (line in commands.map { it.trim() }.filter { it.isNotEmpty() }) {
            val word = line.substringBefore(' ')
            val rest = line.substringAfter(' ', "")
            try {
                when (word) {
                    "click" -> driver.click(rest)
                    "type" -> driver.type(rest.substringBefore('='), rest.substringAfter('='))
                    "back" -> driver.back()
                    "restart" -> driver.restart()
                    "toast" -> println("toast: " + driver.toast())
                    "wait" -> driver.settle(rest.toLongOrNull() ?: 2000)
                    "shot" -> driver.shot(File(rest)).also { println("saved $rest") }
                    "quit" -> return
                    else -> println("unknown command: $line")
                }
            } catch (e: Throwable) {
                println("failed: $line: $e")
            }
            show(driver, line)
        }
    }

    private fun show(driver: AppDriver, step: String) {
        if (driver.stack.isEmpty()) return println("=== $step -> the app has closed")
        println("=== $step -> ${driver.top.javaClass.simpleName}" +
            (driver.outside.lastOrNull()?.let { " (sent outside: ${it.action} ${it.data ?: ""})" } ?: ""))
        driver.screen().forEach { println("  $it") }
        System.out.flush()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            if (args.isNotEmpty()) System.setProperty("guagua.commands", args.joinToString(";"))
            val result = JUnitCore.runClasses(AppSession::class.java)
            result.failures.forEach { println(it.trace) }
            System.exit(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
