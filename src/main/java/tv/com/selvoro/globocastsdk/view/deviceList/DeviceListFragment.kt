/*
 * Shows cast devices in a bottom sheet and lets the user connect to one or stop the current cast.
 * Session and discovery work runs on a background thread. Each result comes back through
 * DeviceListController callbacks as UI-thread calls into the DeviceListView methods here, which
 * render through a DeviceListPresenter. Setup runs when the view is created or on retry, and
 * destruction removes the model and timer registrations.
 */
package tv.com.selvoro.globocastsdk.view.deviceList

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import device.CastDevice
import session.CastSingletons
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.commons.LimitedHeightRecyclerView
import tv.com.selvoro.globocastsdk.view.deviceList.listView.DeviceListItem
import tv.com.selvoro.globocastsdk.view.deviceList.listView.DeviceListPresenter

internal class DeviceListFragment(
) : BottomSheetDialogFragment(), DeviceListView, DeviceListPresenter.DeviceListItemListener {

    /**
     * Built when the fragment is constructed, on the shared session and selector managers, so it
     * exists before any view and reaches this fragment only through a weak reference.
     */
    private val controller = DeviceListController(
        DeviceListModel(CastSingletons.sessionManager, CastSingletons.selectorManager),
        WeakReference(this)
    )
    /**
     * Lazy because requireView() throws until onCreateView has returned, so the first access must
     * come after the view exists.
     */
    private val presenterLazy = lazy {
        DeviceListPresenter(requireView().findViewById(R.id.deviceListRecyclerView), this)
    }
    private val presenter: DeviceListPresenter by presenterLazy

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(DialogShowListener(dialog))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.device_list_layout, container, false)
    }

    override fun onDestroy() {
        // The isInitialized guard avoids creating the presenter here, which would call
        // requireView() after the view may be gone.
        if (presenterLazy.isInitialized()) presenter.listener.clear()
        // Unregisters the model from session and selector, stops every discoverer and cancels the
        // timeout, and only then drops the view reference on the UI thread.
        DeviceListController.runInBackground {
            val model = controller.model
            model.listener?.clear()
            model.session.observers.remove(model)
            val selector = model.selector
            selector.observers.remove(model)
            for (discoverer in selector.discoverers) {
                discoverer.stopDiscovery()
            }
            controller.scheduler.cancel()
            DeviceListController.runOnUiThread {
                controller.view.clear()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<LimitedHeightRecyclerView>(R.id.deviceListRecyclerView).apply {
            layoutManager = LinearLayoutManager(activity)
        }
        view.findViewById<Button>(R.id.stopCastButton).setOnClickListener { onClickStopCastButton(this) }
        // Feeds the already known devices and connected device straight into the controller
        // callbacks, so the list fills without waiting for a discovery event, then arms the
        // timeout.
        DeviceListController.runInBackground {
            DeviceListController.runOnUiThread { controller.view.get()?.showConnecting() }
            val model = controller.model
            model.listener?.get()?.onProvideDevices(model.selector.availableDevices())
            model.listener?.get()?.onUpdatedConnectedDeviceInfo(model.session.device)
            controller.scheduler.schedule(30_000L, "discover_devices_timeout")
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        /**
         * Disconnects the session's current device in the background. any() stops at the first
         * connector whose disconnect returns true, and nothing happens when no device is
         * connected.
         */
        fun onClickStopCastButton(fragment: DeviceListFragment) {
            val controller = fragment.controller
            DeviceListController.runInBackground {
                DeviceListController.runOnUiThread { controller.view.get()?.showConnecting() }
                val session = controller.model.session
                session.device?.let { device ->
                    session.connectors.any { it.disconnect(device) }
                }
            }
        }
    }

    /**
     * Same sequence as onViewCreated, restarting the list and the timeout after the retry options
     * were shown.
     */
    override fun restartDiscovery() {
        DeviceListController.runInBackground {
            DeviceListController.runOnUiThread { controller.view.get()?.showConnecting() }
            val model = controller.model
            model.listener?.get()?.onProvideDevices(model.selector.availableDevices())
            model.listener?.get()?.onUpdatedConnectedDeviceInfo(model.session.device)
            controller.scheduler.schedule(30_000L, "discover_devices_timeout")
        }
    }

    override fun updateConnectedDevice(device: CastDevice?) {

        // A non-null device shows the stop-cast banner with the connected subtitle, and null hides
        // it and sets the disconnected subtitle. The text is null if the held app context is gone.
        if (device != null) {
            view?.findViewById<TextView>(R.id.stopCastSubtitle)?.let {
                it.text = castutils.AppContextHolder.contextRef?.get()?.getString(R.string.cast_device_title_connected)
            }
            view?.findViewById<ConstraintLayout>(R.id.stopCastLayout)?.let {
                it.visibility = View.VISIBLE
            }
        } else {
            view?.findViewById<TextView>(R.id.stopCastSubtitle)?.let {
                it.text = castutils.AppContextHolder.contextRef?.get()?.getString(R.string.cast_device_title_disconnected)
            }
            view?.findViewById<ConstraintLayout>(R.id.stopCastLayout)?.let {
                it.visibility = View.GONE
            }
        }

        presenter.setStatusItem(device?.let {
            DeviceListItem(DeviceListItem.Type.CONNECTED, it)
        })
    }

    override fun showTryAgainOptions() {
        // Replaces the whole list with exactly two rows, retry and cancel, neither carrying a
        // device.
        presenter.items = listOf(DeviceListItem(DeviceListItem.Type.TRY_AGAIN, null), DeviceListItem(DeviceListItem.Type.CANCEL, null))
        presenter.notifyDataSetChanged()
    }

    override fun showDevices(devices: List<CastDevice>) {
        presenter.devices = devices
        presenter.items = presenter.buildItems(devices)
        presenter.notifyDataSetChanged()
    }

    override fun showToast(s: String) {
        // An error clears any connecting status, and the toast is skipped when the fragment has no
        // activity.
        presenter.setStatusItem(null)
        activity?.let { activity ->
            Toast.makeText(activity, s, Toast.LENGTH_LONG).show()
        }
    }

    override fun showConnecting() {
        // A connecting row appears only when a device was picked here, or the session already had
        // one connecting when the controller was built.
        val device = controller.selectedDevice

        presenter.setStatusItem(
            when (device != null) {
                true -> DeviceListItem(DeviceListItem.Type.CONNECTING, device)
                false -> null
            }
        )
    }

    override fun onDeviceSelected(device: CastDevice) {
        DeviceListController.runInBackground {
            DeviceListController.runOnUiThread { controller.view.get()?.showConnecting() }
            controller.selectedDevice = device
            val model = controller.model
            val session = model.session
            val sessionDevice = session.device
            // With a device already in the session, the new choice is stored as the model's
            // pendingDevice and the current one is disconnected. Otherwise the device is added to
            // the session directly.
            if(sessionDevice != null) {
                model.pendingDevice = device
                session.connectors.any { it.disconnect(sessionDevice) }
            } else {
                session.addActiveCastDevice(device)
            }
        }
    }

    override fun onDeviceConnected(device: CastDevice) {
        updateConnectedDevice(device)
        // Closes the sheet only while resumed.
        if (isResumed) {
            dismissAllowingStateLoss()
        }
    }
}
