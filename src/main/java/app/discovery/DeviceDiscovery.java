/*
 * Holds the listener to notify about found devices, plus four device lists, one per discovery
 * source. The constructor keeps only the listener and starts each list as an empty read-only
 * Kotlin list; since the fields are final, they remain those empty lists.
 */
package app.discovery;

import android.content.Context;
import android.net.nsd.NsdManager;

import devices.DeviceInfo2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class DeviceDiscovery {
   public final DeviceFoundListener listener;
   /**
    * The wildcard element type accepts a list of any DeviceInfo2 subtype but blocks adding
    * elements through this field.
    */
   public final List<? extends DeviceInfo2> samsungDevices;
   public final List<? extends DeviceInfo2> nsdDevices;
   public final List<? extends DeviceInfo2> webOsDevices;
   public final List<? extends DeviceInfo2> ssdpDevices;

   public DeviceDiscovery(@NotNull Context context, @NotNull NsdManager nsdManager, @NotNull DeviceFoundListener listener) {
      this.listener = listener;
      samsungDevices = CollectionsKt.emptyList();
      nsdDevices = CollectionsKt.emptyList();
      webOsDevices = CollectionsKt.emptyList();
      ssdpDevices = CollectionsKt.emptyList();
   }
}
