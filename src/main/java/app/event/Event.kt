/*
 * Holds an optional payload with the view or node that raised it.
 */
package app.event

import android.view.View
import com.selvoro.globovendassdk.formulary.node.Node

data class Event2<T>(
        val payload: T? = null,
        val fromView: View? = null,
        val fromNode: Node? = null
)
