/*
 * Runs the app's launch as a chain of activities inside one Robolectric test. Each loop pass
 * starts the pending intent, advances the main looper by 100 ms and takes the next intent the app
 * started. The loop ends when 15 seconds of wall time pass or when a start or looper step throws.
 * The last started activity is then drawn to a PNG, and its view tree and Compose semantics tree
 * are written as indented text. The report collects each step, the server log and uncaught errors.
 * The test fails if nothing started or any error was recorded.
 */
package br.com.ralratro.cartolafc

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.nio.file.Paths
import java.time.Duration
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.StandInServer

/**
 * The README's start command (not a test: its name does not end in Test). It does the host's part:
 * Android has created the manifest's Application; this starts the manifest's MAIN/LAUNCHER activity
 * against the stand-in server from stubs/, starts each activity that the app starts in turn, and
 * writes what shows into target/start/: screen.png, views.txt, semantics.txt and report.txt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartProgram {

    companion object {
        /**
         * lateinit because it is built only in startStandIn, which runs before the test reads it.
         */
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            // Port 0 leaves the choice of a free port to the system, and url() then gives the
            // address the server got. Responses are served from stubs/data.
            server = StandInServer(0, Paths.get("stubs/data"))
            // Both properties point at the same server and are set before any activity starts, so
            // code that reads them later sees this address.
            System.setProperty("API_SERVER", server.url())
            System.setProperty("elravex.signin.url", server.url())
        }
    }

    @Test
    fun start() {
        val out = File("target/start").apply { mkdirs() }
        val report = StringBuilder()
        val errors = mutableListOf<Throwable>()
        // Throwables from any thread are logged and recorded, so a crash outside the main loop
        // still fails the run.
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> report.appendLine("uncaught on ${thread.name}: $e"); errors.add(e) }
        val app = ApplicationProvider.getApplicationContext<Application>()
        report.appendLine("Application: ${app.javaClass.name}")
        report.appendLine("Stand-in server: ${server.url()}")
        // Frames come with the clock, as a display's do: the splash screen, kept on screen, asks for the next one.
        ShadowChoreographer.setPaused(true)
        // Looks the launcher up with MAIN plus LAUNCHER, limited to this package.
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // When nothing matches, intent stays null. The loop then only idles until the deadline,
        // and top stays null, so the run fails.
        val launcher = app.packageManager.queryIntentActivities(main, 0).firstOrNull()?.activityInfo
        // setClassName gives the intent a component, whose class name the loop reads.
        var intent: Intent? = launcher?.let { main.setClassName(it.packageName, it.name) }
        report.appendLine("Launcher: ${launcher?.name}")
        var top: Activity? = null
        // The limit is 15 000 ms of wall time. The loop runs until then even when no new activity
        // comes, unless a step throws.
        val deadline = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < deadline) {
            if (intent != null) {
                val name = intent.component!!.className
                try {
                    @Suppress("UNCHECKED_CAST")
                    top = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent).setup().get()
                    report.appendLine("started $name")
                } catch (e: Throwable) {
                    report.appendLine("could not start $name: $e")
                    errors.add(e)
                    // A failed start ends the loop, and top keeps the previous activity, which is
                    // still written out.
                    break
                }
            }
            try {
                // With the choreographer paused, advancing the clock by 100 ms is what delivers
                // frames and delayed main-thread tasks.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            } catch (e: Throwable) {
                report.appendLine("stopped in ${top?.javaClass?.name}: $e")
                errors.add(e)
                break
            }
            // A real sleep gives other threads wall time to finish work and post it before the
            // next idle.
            Thread.sleep(100)
            // Takes the next intent the app started, or null when there is none; null makes the
            // next pass only idle.
            intent = shadowOf(app).nextStartedActivity
        }
        // The server's log lines follow the activity steps in the report.
        server.log.forEach { report.appendLine("server: $it") }
        top?.let { write(it, out, report) }
        File(out, "report.txt").writeText(report.toString())
        print(report)
        // The report and the dump files are written before this check, so they exist even for a
        // failed run.
        if (top == null || errors.isNotEmpty()) fail("the start did not run through; see target/start/report.txt")
    }

    private fun write(activity: Activity, out: File, report: StringBuilder) {
        report.appendLine("shows: ${activity.javaClass.name}")
        val decor = activity.window.decorView
        // maxOf keeps the bitmap at least 1×1, since createBitmap rejects a zero size, as with a
        // window not yet laid out.
        val bitmap = Bitmap.createBitmap(maxOf(decor.width, 1), maxOf(decor.height, 1), Bitmap.Config.ARGB_8888)
        // Draws the whole decor view into the bitmap; the class's NATIVE graphics mode makes this
        // produce real pixels.
        decor.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value of 100 has no effect.
        File(out, "screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val views = StringBuilder()
        val semantics = StringBuilder()
        // One walk fills both texts, because Compose roots are found while walking the views.
        dumpView(decor, 0, views, semantics)
        File(out, "views.txt").writeText(views.toString())
        File(out, "semantics.txt").writeText(semantics.toString())
    }

    /**
     * Writes one line per view, indented two spaces per level. Each line holds the class, the id
     * name, the bounds in the parent, the visibility when not visible, the text and the content
     * description. It then recurses into the children in order.
     */
    private fun dumpView(view: View, depth: Int, views: StringBuilder, semantics: StringBuilder) {
        views.append("  ".repeat(depth)).append(view.javaClass.name)
        // getResourceEntryName throws for an id with no resource entry, so the numeric id is
        // written instead.
        if (view.id != View.NO_ID) views.append(" id/").append(runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.id.toString()))
        views.append(" [${view.left},${view.top}][${view.right},${view.bottom}]")
        // Any visibility other than VISIBLE and GONE is written as invisible.
        if (view.visibility != View.VISIBLE) views.append(if (view.visibility == View.GONE) " gone" else " invisible")
        if (view is TextView && view.text.isNotEmpty()) views.append(" text=\"${view.text}\"")
        view.contentDescription?.let { views.append(" description=\"$it\"") }
        views.append('\n')
        // A Compose host's unmerged semantics tree is dumped, so each node is listed on its own
        // rather than folded into its parent.
        if (view is RootForTest) dumpNode(view.semanticsOwner.unmergedRootSemanticsNode, 0, semantics)
        if (view is ViewGroup) for (i in 0 until view.childCount) dumpView(view.getChildAt(i), depth + 1, views, semantics)
    }

    /**
     * Writes each semantics node with its id, its bounds in the root and every configuration entry
     * as key=value, then writes its children one level deeper.
     */
    private fun dumpNode(node: SemanticsNode, depth: Int, semantics: StringBuilder) {
        semantics.append("  ".repeat(depth)).append("node ${node.id} ${node.boundsInRoot}")
        for ((key, value) in node.config) semantics.append(" ${key.name}=$value")
        semantics.append('\n')
        node.children.forEach { dumpNode(it, depth + 1, semantics) }
    }
}
