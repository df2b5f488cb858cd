/*
 * Callback that receives the name of a discovered device.
 */
package app.discovery;

import org.jetbrains.annotations.NotNull;

public interface DeviceFoundListener {
   void onDeviceFound(@NotNull String deviceName);
}
