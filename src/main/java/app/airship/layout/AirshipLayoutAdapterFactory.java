/*
 * Builds an AirshipLayoutDisplayAdapter for an in-app message whose d field holds a
 * LayoutDisplayPayload, and rejects a message whose d is null.
 */
package app.airship.layout;

import androidx.annotation.NonNull;

import com.urbanairship.UAirship;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.j_2;
import com.urbanairship.iam.layout.AirshipLayoutDisplayAdapter;

public final class AirshipLayoutAdapterFactory implements j_2.a_2 {
    @NonNull
    @Override
    public j_2 a(@NonNull InAppMessage message) {
        LayoutDisplayPayload data = (LayoutDisplayPayload) message.d;

        // Only null is caught here; a value of another type fails earlier, at the cast.
        if (data == null) {
            throw new IllegalArgumentException("Invalid message for adapter: " + message);
        }
        return new AirshipLayoutDisplayAdapter(
                message, data, UAirship.h().k);
    }
}
