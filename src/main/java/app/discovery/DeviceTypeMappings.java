/*
 * Lookup table, sized from DeviceType.values(), that turns a DeviceType ordinal into the case
 * number 1 to 4 used by a switch; any constant not listed maps to 0.
 */
package app.discovery;

import com.selvoro.obderix.network.services.discovery.contracts.model.DeviceType;

public final class DeviceTypeMappings {
   public static final int[] $EnumSwitchMapping$0 = new int[DeviceType.values().length];

   static {
      $EnumSwitchMapping$0[DeviceType.SAMSUNG.ordinal()] = 1;
      $EnumSwitchMapping$0[DeviceType.NSD.ordinal()] = 2;
      $EnumSwitchMapping$0[DeviceType.WEB_OS.ordinal()] = 3;
      $EnumSwitchMapping$0[DeviceType.SSDPDevice.ordinal()] = 4;
   }
}
