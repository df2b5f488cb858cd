/*
 * Holds one device row for a RecyclerView: the row's root view, the selection callback supplied by
 * its creator, and a map of device labels that starts empty and can be replaced later.
 */
package app.devices.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.obderix.connect.mobile.autoactivatedevices.devices.DeviceSelectionListener;

import java.util.Map;

import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class AutoActivateDeviceViewHolder extends RecyclerView.ViewHolder {

    public static final int VIEW_TYPE = 0;
    @NotNull
    public final DeviceSelectionListener devicesCallback;

    @NotNull
    public Map<String, String> deviceLabels;
    @NotNull
    public final View view;

    public AutoActivateDeviceViewHolder(@NotNull View view, @NotNull DeviceSelectionListener deviceSelectionListener) {

        super(view);
        this.view = view;
        this.devicesCallback = deviceSelectionListener;
        // Starting empty means readers never see null before labels are assigned.
        this.deviceLabels = MapsKt.emptyMap();
    }
}
