/*
 * A read-only description of a device: its identifier, its type and a map of extra string
 * attributes.
 */
package devices;

import com.selvoro.obderix.network.services.discovery.contracts.model.DeviceType;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface DeviceInfo2 {

    @NotNull
    Map<String, String> getExtras();

    @NotNull
    String getId();

    @NotNull
    DeviceType getType();

}
