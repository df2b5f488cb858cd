/*
 * Links a ListViewAttach to a target's list view at once when the target has one, and otherwise
 * queues it on the target's pendingAttaches.
 */
package listview.attach

import attach.AttachBinder
import attach.AttachTarget

class ListViewBinder : AttachBinder() {
    companion object {
        const val priority = 0
    }

    override fun attach(target: AttachTarget) {
        // A new ListViewAttach is made on every call, so repeated calls attach or queue separate
        // instances.
        val listViewAttach = ListViewAttach(this, target)
        val listView = target.listView
        if (listView != null) {
            listViewAttach.attach(listView)
        } else {
            target.pendingAttaches.add(listViewAttach)
        }
    }
}
