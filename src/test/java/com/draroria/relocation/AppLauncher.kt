package com.draroria.relocation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.TextView
import com.draroria.module_main.ui.activity.MainActivity
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as a user does (README): the Application, then MainActivity against the backend
 * stand-in; prints what the first screen shows and saves a picture of it to target/start-screen.png.
 * Run only on request: its name is not a test's.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppTest() {

    @Test
    fun start() {
        val main = launch<MainActivity>()
        // Waits until the title has text so the picture is not of a half-filled screen. It fails
        // after 15 seconds.
        waitFor("first screen") { main.findViewById<TextView>(com.draroria.module_main.R.id.tv_title).text.isNotEmpty() }
        val root = main.window.decorView
        println("First screen of ${main.javaClass.simpleName}:")
        texts(root, shownOnly = true).forEach { println("  $it") }
        // createBitmap throws if the decor view has width or height 0.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and a missing target folder makes
        // outputStream throw.
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.absolutePath}")
    }
}
