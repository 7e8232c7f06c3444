/*
 * Boots the whole app once against the paired agent server and leaves two results to inspect by
 * eye: a printed tree of views and Compose semantics, and a PNG of the window. run installs the
 * key-store and text-recognition stubs, builds the activity, and lets the main looper run for the
 * configured time so that pending work settles. It then dumps and draws the decor view. dump walks
 * the view hierarchy and, at a Compose host view, continues into the semantics nodes inside it.
 */
package com.cj.companion

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import app.companion.ui.AgentTest
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start (no assertions): with the desktop-agent stand-in running and paired (AgentTest), launches
 * MainActivity, lets it run for -Dlaunch.seconds (default 2) of looper time, prints the Compose
 * semantics tree and writes target/screenshots/launch.png. -Dlaunch.page=0..3 opens that tab
 * (the open_page extra). Run with `mvn test -Dtest=Launch` (excluded from plain `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class Launch : AgentTest() {
    @Test fun run() {
        // Both stubs are registered before setup(), so they are in place when the activity starts.
        stubs.AndroidKeyStore.register()
        stubs.TextRecognition.register()
        // The developer pairing form offers the stand-in's address.
        System.setProperty("cj.server.url", agent.baseUrl())
        val intent = android.content.Intent(context, MainActivity::class.java)
            .putExtra("open_page", System.getProperty("launch.page", "0").toInt())
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        // idleFor advances the paused main looper's clock and runs the posted and delayed tasks
        // that fall due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(System.getProperty("launch.seconds", "2").toLong()))
        val root = controller.get().window.decorView
        println("== MainActivity started; window ${root.width}x${root.height}")
        dump(root, "")
        // Draws at the window's own size in ARGB_8888. The NATIVE graphics mode on the class makes
        // draw() render real pixels.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // Creates target/screenshots first, because opening the output stream fails if the
        // directory is missing.
        val png = File("target/screenshots/launch.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: ${png.absolutePath}")
        // Runs the lifecycle down so the activity's work stops when the test ends.
        controller.pause().stop().destroy()
    }

    private fun dump(v: View, indent: String) {
        println("$indent${v.javaClass.simpleName}")
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), "$indent  ")
        // AndroidComposeView is internal to Compose, so it is matched by class name and its
        // semantics owner is fetched by reflection.
        if (v.javaClass.name.endsWith("AndroidComposeView")) {
            val owner = v.javaClass.getMethod("getSemanticsOwner").invoke(v)
            // Walks the unmerged tree, so each node prints its own properties instead of having
            // them merged into a clickable parent.
            semantics(owner.javaClass.getMethod("getUnmergedRootSemanticsNode").invoke(owner) as SemanticsNode, "$indent  ")
        }
    }

    private fun semantics(node: SemanticsNode, indent: String) {
        // Only these properties are printed. A node with none of them prints no line, but its
        // children are still walked one level deeper.
        val keep = setOf("Text", "EditableText", "Role", "OnClick", "ContentDescription", "Selected")
        val line = node.config.filter { it.key.name in keep }
            .joinToString(", ") { if (it.key.name == "OnClick") "clickable" else "${it.key.name}=${it.value}" }
        if (line.isNotEmpty()) println("$indent[$line]")
        node.children.forEach { semantics(it, "$indent  ") }
    }
}
