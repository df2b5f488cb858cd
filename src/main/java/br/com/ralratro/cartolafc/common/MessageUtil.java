package br.com.ralratro.cartolafc.common;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Shows a short message as a toast, from a screen or from a fragment's screen (the older screens' showMessage
 * calls; written from its callers, declared nowhere in the first commit).
 */
public final class MessageUtil {

    private MessageUtil() {
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, int stringResId) {
        Toast.makeText(context, stringResId, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Fragment fragment, String message) {
        showMessage(fragment.requireContext(), message);
    }

    public static void showMessage(Fragment fragment, int stringResId) {
        showMessage(fragment.requireContext(), stringResId);
    }
}
