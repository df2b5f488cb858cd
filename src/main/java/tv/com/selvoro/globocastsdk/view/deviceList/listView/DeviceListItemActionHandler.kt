/*
 * Serves as the click callback for device-list rows, turning each row kind into presenter updates
 * and listener calls. Search, connecting and connected rows do nothing. A device row is first
 * redrawn as connecting and then reported to the listener. Try-again rebuilds the items from the
 * presenter's devices, refreshes the list and restarts discovery, while cancel asks the listener
 * to dismiss.
 */
package tv.com.selvoro.globocastsdk.view.deviceList.listView

internal class DeviceListItemActionHandler(private val presenter: DeviceListPresenter) :
    (DeviceListItem) -> Unit {

    override fun invoke(item: DeviceListItem) {
        when (item.type) {
            DeviceListItem.Type.SEARCH -> {}
            DeviceListItem.Type.CONNECTING -> {}
            DeviceListItem.Type.CONNECTED -> {}
            DeviceListItem.Type.TRY_AGAIN -> {
                // Rebuilds the list for the current selection before retrying
                presenter.selectedDevice = presenter.selectedDevice
                presenter.items = presenter.buildItems(presenter.devices)
                presenter.notifyDataSetChanged()
                presenter.listener.get()?.restartDiscovery()
            }
            // Device rows whose device is null are ignored.
            DeviceListItem.Type.DEVICE -> item.device?.let {
                presenter.updateItem(
                    DeviceListItem(
                        type = DeviceListItem.Type.CONNECTING,
                        device = it
                    )
                )
                presenter.listener.get()?.onDeviceSelected(it)
            }
            DeviceListItem.Type.CANCEL -> presenter.listener.get()?.dismiss()
        }
    }
}
