/*
 * Builds its rows from the device list plus one optional status row. setStatusItem rebuilds every
 * row, while updateItem swaps the one row matched by device. The adapter attaches itself to the
 * given list view on creation; a null view leaves it unattached. Each row shows one line of text
 * chosen by its type, and a tap hands the row to a new DeviceListItemActionHandler.
 */
package tv.com.selvoro.globocastsdk.view.deviceList.listView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import device.CastDevice
import java.lang.ref.WeakReference
import tv.com.selvoro.globocastsdk.R
import tv.com.selvoro.globocastsdk.view.commons.LimitedHeightRecyclerView

/**
 * The device list's adapter: a status row (connecting, connected) when there is one, then the
 * devices found, or a searching row while none is. A tapped row goes to DeviceListItemActionHandler.
 */
internal class DeviceListPresenter(
    listView: LimitedHeightRecyclerView?,
    listener: DeviceListItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface DeviceListItemListener {
        fun onDeviceSelected(device: CastDevice)
        fun restartDiscovery()
        fun dismiss()
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    val listener = WeakReference(listener)
    var selectedDevice: CastDevice? = null
    var devices: List<CastDevice> = listOf()
    /**
     * This is built while statusItem is still null, so the list starts as a single searching row.
     */
    var items: List<DeviceListItem> = buildItems(devices)
    private var statusItem: DeviceListItem? = null

    init {
        listView?.adapter = this
    }

    fun buildItems(devices: List<CastDevice>): List<DeviceListItem> {
        val status = statusItem
        // A device already shown in the status row is left out of the device rows, so it is listed
        // only once.
        val rows = devices.filter { it != status?.device }.map { DeviceListItem(DeviceListItem.Type.DEVICE, it) }
        // Example: status CONNECTING for device A with devices [A, B] gives [CONNECTING A, DEVICE
        // B]. No status and no devices gives one SEARCH row. A status with no other devices gives
        // only the status row.
        return listOfNotNull(status) + rows.ifEmpty { if (status == null) listOf(DeviceListItem(DeviceListItem.Type.SEARCH, null)) else listOf() }
    }

    fun setStatusItem(item: DeviceListItem?) {
        statusItem = item
        // Rebuilt from the last devices; assigning devices alone does not rebuild items.
        items = buildItems(devices)
        notifyDataSetChanged()
    }

    fun updateItem(item: DeviceListItem) {
        val index = items.indexOfFirst { it.device == item.device }
        // Rows are matched by device and only the first match is used; no match leaves the list
        // unchanged.
        if (index < 0) return
        items = items.toMutableList().also { it[index] = item }
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.device_list_item, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.itemView.findViewById<TextView>(R.id.device_name).text = when (item.type) {
            DeviceListItem.Type.DEVICE -> item.device?.name
            DeviceListItem.Type.SEARCH -> context.getString(R.string.cast_device_searching)
            DeviceListItem.Type.CONNECTING -> context.getString(R.string.chromecast_connecting_text)
            DeviceListItem.Type.CONNECTED -> "${item.device?.name} · ${context.getString(R.string.cast_device_title_connected)}"
            DeviceListItem.Type.TRY_AGAIN -> context.getString(R.string.cast_device_try_again)
            DeviceListItem.Type.CANCEL -> context.getString(R.string.cast_device_cancel)
        }
        holder.itemView.setOnClickListener { DeviceListItemActionHandler(this)(item) }
    }
}
