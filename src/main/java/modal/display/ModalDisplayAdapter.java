/*
 * Display adapter that shows an in-app message by starting ModalActivity and passing the display
 * handler, the message and the assets to it as intent extras.
 */
package modal.display;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.urbanairship.iam.A_2;
import com.urbanairship.iam.DisplayHandler;
import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.modal.ModalActivity;
import com.urbanairship.iam.z_2;

public final class ModalDisplayAdapter extends z_2 {

    public ModalDisplayAdapter(InAppMessage message, A_2 assets) {
        super(message, assets);
    }

    @Override
    public void a(@NonNull Context context, @NonNull DisplayHandler displayHandler) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity, which
        // Android otherwise refuses; the inherited fields a and c go under the in_app_message and
        // assets keys.
        context.startActivity(new Intent(context, ModalActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("display_handler", displayHandler)
                .putExtra("in_app_message", a)
                .putExtra("assets", c));
    }

}
