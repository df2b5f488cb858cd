package testsupport

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import stubs.server.StandInServer
import java.nio.file.Paths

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

/** ElravexAPI reads API_SERVER once per sandbox, so the screen tests share one stand-in server, left running. */
val sharedStandInServerUrl: String
    get() = System.getProperty("elravex.test.server")
        ?: StandInServer(0, Paths.get("stubs/data")).url().also { System.setProperty("elravex.test.server", it) }

/** Points the game server (ElravexAPI reads API_SERVER once per sandbox) and the sign-in at the shared stand-in, before a screen test's class. */
fun useSharedStandIn() {
    System.setProperty("API_SERVER", sharedStandInServerUrl)
    System.setProperty("elravex.signin.url", sharedStandInServerUrl)
}

fun stopUsingSharedStandIn() {
    System.clearProperty("API_SERVER")
    System.clearProperty("elravex.signin.url")
}
