/*
 * Factory that builds a ModalDisplayAdapter from a message, taking the assets from the
 * EditorActionListener that the message's b returns.
 */
package modal.display;

import androidx.annotation.NonNull;

import com.urbanairship.iam.InAppMessage;
import com.urbanairship.iam.j_2;

public final class ModalDisplayAdapterFactory implements j_2.a_2 {

    @NonNull
    @Override
    public j_2 a(@NonNull InAppMessage message) {
        // A value of another type makes this cast throw ClassCastException; a null result leads to
        // the IllegalArgumentException below.
        EditorActionListener editorActionListener = (EditorActionListener) message.b();
        if (editorActionListener != null) {
            return new ModalDisplayAdapter(message, editorActionListener.assets);
        } else {
            throw new IllegalArgumentException("Invalid message for adapter: " + message);
        }
    }

}
