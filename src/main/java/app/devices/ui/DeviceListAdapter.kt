/*
 * Shows a fixed list of devices by name in a RecyclerView, inflating one row layout per holder.
 * Row clicks are forwarded to the holder together with the bound item, and the selection listener
 * is handed to each holder at creation.
 */
package app.devices.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.obderix.connect.mobile.autoactivatedevices.devices.DeviceSelectionListener

class DeviceListAdapter(
    private val items : List<DeviceListItem>,
    private val listener : DeviceSelectionListener
) : RecyclerView.Adapter<AutoActivateDeviceViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so it holds the parent context of the most
     * recently created holder.
     */
    private lateinit var context: Context
    private var labels: Map<String, String> = mapOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AutoActivateDeviceViewHolder, position: Int) {
        val item = items[position]
        // Reading the property fails if no view holder has been created yet
        context
        holder.deviceLabels = labels
        holder.itemView.findViewById<AppCompatTextView>(R.id.tvName).text = item.deviceName
        // The click listener is replaced on every bind, so a recycled row reports the item from
        // its latest binding.
        holder.itemView.setOnClickListener { holder.onDeviceClick(holder, item) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AutoActivateDeviceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.device_layout, parent, false)
        context = parent.context
        return AutoActivateDeviceViewHolder(view, listener)
    }
}
