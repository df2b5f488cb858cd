package testsupport

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.WindowManagerImpl
import android.widget.TextView
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.route.Route
import com.selvoro.cartolafc.tracker.Tracker
import events.TrackingEvent
import org.greenrobot.eventbus.EventBus
import org.koin.core.context.loadKoinModules
import org.junit.runner.Description
import org.junit.runner.notification.RunListener
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServer
import java.lang.reflect.Proxy
import java.nio.file.Paths
import java.time.Duration
import java.util.Collections
import java.util.WeakHashMap
import kotlin.coroutines.ContinuationInterceptor
import br.com.ralratro.cartolafc.common.Bus_

/** The Compose semantics nodes under a view, in tree order, for the screen tests to read and click. */
fun semanticsNodes(view: View, into: MutableList<SemanticsNode> = mutableListOf()): List<SemanticsNode> {
    fun walk(node: SemanticsNode) { into += node; node.children.forEach(::walk) }
    if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
    if (view is ViewGroup) for (i in 0 until view.childCount) semanticsNodes(view.getChildAt(i), into)
    return into
}

/** The texts that the Compose content under a view shows. */
fun shownTexts(view: View): List<String> =
    semanticsNodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }

/** The texts that the views under a view show, in tree order, for the screen tests of view-based screens. */
fun viewTexts(view: View): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The rows that a list lays out with a size, in order: a list with no layout manager lays out none. */
fun laidOutRows(list: RecyclerView): List<View> =
    (0 until list.childCount).map(list::getChildAt).filter { it.width > 0 && it.height > 0 }

/** Fails unless each view has a size and a place in the window that no other of them takes. */
fun assertApart(views: List<View>) {
    val boxes = views.map { view -> IntArray(2).also(view::getLocationInWindow).let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) } }
    org.junit.Assert.assertTrue(boxes.toString(), boxes.none { it.isEmpty })
    for (i in boxes.indices) for (j in i + 1 until boxes.size) org.junit.Assert.assertFalse(boxes.toString(), Rect.intersects(boxes[i], boxes[j]))
}

/** ElravexAPI reads API_SERVER once per sandbox, so the screen tests share one stand-in server, left running. */
val sharedStandInServerUrl: String
    get() = System.getProperty("elravex.test.server")
        ?: StandInServer(0, Paths.get("stubs/data")).also { sharedStandIn = it }.url().also { System.setProperty("elravex.test.server", it) }

/** The shared stand-in, kept by the class loader that made it: surefire's, outside the sandboxes, when its listener did. */
private var sharedStandIn: StandInServer? = null

/** The requests that the shared stand-in has answered, "METHOD /path -> status": its log, read through the loader that made it. */
@Suppress("UNCHECKED_CAST")
val standInRequests: List<String>
    get() = (sharedStandIn ?: ClassLoader.getSystemClassLoader().loadClass("testsupport.ScreenTestsKt").getDeclaredField("sharedStandIn")
        .apply { isAccessible = true }.get(null)).let { it.javaClass.getField("log").get(it) as List<String> }

/** Points the app's API, its sign-in, the horizon client's collection, the A/B SDK and the sales SDK's API at the shared stand-in server, before a screen test class's tests. */
fun pointAtSharedStandIn() {
    System.setProperty("API_SERVER", sharedStandInServerUrl)
    System.setProperty("elravex.signin.url", sharedStandInServerUrl)
    System.setProperty("horizon.track.url", sharedStandInServerUrl + "horizon")
    System.setProperty("elravex.ab.url", sharedStandInServerUrl + "ab")
    System.setProperty("elravex.sales.url", sharedStandInServerUrl)
}

/**
 * Surefire's listener (pom.xml): points the app at the shared stand-in before the first test, whatever the order
 * of the classes, since the first test that reaches ElravexAPI in a sandbox fixes its address for all the others.
 */
class SharedStandInListener : RunListener() {
    override fun testRunStarted(description: Description?) = pointAtSharedStandIn()
}

/**
 * Runs the main looper until [done] holds or 15 seconds pass, the clock moving on by [advance] each turn. Like Compose's
 * own test rule, it first sends the state changes made outside composition (a LiveData's new value), then gives
 * Compose's main-thread dispatcher a frame: that dispatcher is one per process and marks a dispatch and a frame as asked
 * for until they run, while Robolectric drops the main looper's messages and the Choreographer's callbacks after each
 * test. After a test that ended with one pending, no coroutine or recomposition of a later screen ran: it showed its
 * data only when the data came before its first composition. The event buses' main-thread events likewise
 * ([deliverBusEvents]). The frame carries Robolectric's clock, as the Choreographer's own frames do: an animation
 * started on a frame of the machine's clock (hours of uptime) took the Choreographer's later frames for earlier ones
 * and stood still until Robolectric's clock, 15 ms a frame, had caught up, which took longer than the wait when
 * earlier tests' screens still drew each frame.
 */
fun runLooperUntil(advance: Duration = Duration.ZERO, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 15_000
    val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
    val frame = AndroidUiDispatcher::class.java.getDeclaredField("dispatchCallback").apply { isAccessible = true }
        .get(dispatcher) as Choreographer.FrameCallback
    while (!done() && System.currentTimeMillis() < deadline) {
        Snapshot.sendApplyNotifications()
        frame.doFrame(SystemClock.uptimeNanos())
        deliverBusEvents()
        shadowOf(Looper.getMainLooper()).idleFor(advance)
        Thread.sleep(50)
    }
}

/** Runs the main looper until the Compose content under a view shows a text that [wanted] accepts, or 15 seconds pass; gives what it shows then. */
fun waitForText(view: View, wanted: (String) -> Boolean): List<String> {
    runLooperUntil { shownTexts(view).any(wanted) }
    return shownTexts(view)
}

/**
 * Delivers the event buses' main-thread events now (the shared default bus and the older app's service and repository
 * buses), then runs the main looper. A bus's poster marks itself active until its message runs, while Robolectric
 * drops the main looper's messages after each test: after a test that ended with one pending, no later test of the
 * sandbox got an event of that bus on the main thread. Earlier tests' windows are set right first
 * ([forgetDroppedTraversals]).
 */
fun deliverBusEvents() {
    val bus = Bus_.getInstance_(ApplicationProvider.getApplicationContext())
    val buses = listOf(EventBus.getDefault(), bus.service, bus.repository)
    forgetDroppedTraversals(buses)
    for (events in buses) {
        val poster = EventBus::class.java.getDeclaredField("mainThreadPoster").apply { isAccessible = true }
            .get(events) as Handler
        poster.handleMessage(Message.obtain())
    }
    shadowOf(Looper.getMainLooper()).idle()
}

/** The window managers of the tests that delivered bus events, each kept while anything holds it. */
private val earlierWindowManagers: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

/**
 * Robolectric drops the main looper's messages and the Choreographer's callbacks after each test, a window's pending
 * traversal and its sync barrier among them, while the window still counts that traversal as asked for, under a
 * barrier number that the next tests hand out again. Removing such a window in a later test (an earlier screen,
 * still on the buses, closing its dialog on a late answer) took away a later window's barrier of that number, or threw
 * ("The specified message queue synchronization barrier token has not been posted or has already been removed"). This
 * clears the flag of each earlier window whose traversal the Choreographer no longer holds: the windows of the screens
 * that the buses reach, and those of the tests that came here before.
 */
private fun forgetDroppedTraversals(buses: List<EventBus>) {
    val field = { owner: Class<*>, name: String -> owner.getDeclaredField(name).apply { isAccessible = true } }
    val queued = mutableSetOf<Any>()
    for (queue in field(Choreographer::class.java, "mCallbackQueues").get(Choreographer.getInstance()) as Array<*>) {
        var record = field(queue!!::class.java, "mHead").get(queue)
        while (record != null) {
            field(record::class.java, "action").get(record)?.let { queued += it }
            record = field(record::class.java, "next").get(record)
        }
    }
    val subscribers = field(EventBus::class.java, "typesBySubscriber")
    val screens = buses.flatMap { (subscribers.get(it) as Map<*, *>).keys }
        .mapNotNull { (it as? Activity) ?: (it as? Fragment)?.activity }
    val current = WindowManagerGlobal.getInstance()
    val globals = screens.mapNotNull { it.windowManager as? WindowManagerImpl }
        .map { field(WindowManagerImpl::class.java, "mGlobal").get(it) }.toSet() + earlierWindowManagers
    earlierWindowManagers += current
    for (global in globals - current) {
        for (root in (field(WindowManagerGlobal::class.java, "mRoots").get(global) as List<*>).toList()) {
            val scheduled = field(root!!::class.java, "mTraversalScheduled")
            if (scheduled.getBoolean(root) && field(root::class.java, "mTraversalRunnable").get(root) !in queued) {
                scheduled.setBoolean(root, false)
            }
        }
    }
}

/**
 * Unregisters what earlier tests' screens left on the shared buses (the default bus and the older app's service and
 * repository buses). Robolectric neither pauses nor destroys a test's activities, so their presenters and services
 * stay registered on these process-wide buses and answer a later test's events: each starts its own chain of requests
 * to the stand-in or re-posts the event, which on a slow machine kept a screen's own chain from ending in time. The
 * app registers nothing on them at start, so a test calls this before it builds its screen, or after, to leave none.
 */
fun leaveSharedBuses() {
    val bus = Bus_.getInstance_(ApplicationProvider.getApplicationContext())
    val subscribers = EventBus::class.java.getDeclaredField("typesBySubscriber").apply { isAccessible = true }
    for (events in listOf(EventBus.getDefault(), bus.service, bus.repository)) {
        (subscribers.get(events) as Map<*, *>).keys.toList().forEach { events.unregister(it) }
    }
}

/** Binds, in place of the app's tracker, one that keeps the pages a screen tracks; gives that list. */
fun trackedPages(): List<String> {
    val pages = mutableListOf<String>()
    val tracker = Proxy.newProxyInstance(Tracker::class.java.classLoader, arrayOf(Tracker::class.java)) { _, method, args ->
        when (val arg = args?.firstOrNull()) {
            is Route -> pages += arg.path
            is TrackingEvent.ScreenView -> pages += arg.path
            is String -> if (method.name == "setCurrentScreen") pages += arg
        }
        null
    } as Tracker
    loadKoinModules(module { factory<Tracker>(override = true) { tracker } })
    return pages
}

/**
 * Clicks, as a tap does, the first Compose node under a view that has a click action and shows [text], itself or in a
 * child with no click action of its own (a button in a clickable row, not the row).
 */
fun clickComposeText(view: View, text: String) {
    fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }
    fun SemanticsNode.shows(): Boolean = config.getOrNull(SemanticsActions.OnClick) != null && text in texts()
    fun SemanticsNode.showsBelow(): Boolean = children.any { it.shows() || it.showsBelow() }
    semanticsNodes(view).first { it.shows() && !it.showsBelow() }.config[SemanticsActions.OnClick].action!!.invoke()
}
