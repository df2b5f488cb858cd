package com.selvoro.globoidsdk.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Patterns;

import com.facebook.AccessToken;

import java.util.regex.Pattern;

/**
 * Checks shared by the SDK's screens and services: arguments, connectivity and the sign-up form's
 * fields.
 */
public final class Validate {
    public enum PasswordError {
        EMPTY_PASSWORD, LESS_THAN_MIN_SIZE, GREATER_THAN_MAX_SIZE, INVALID_FORMAT
    }

    private static final int PASSWORD_MIN_SIZE = 6;
    private static final int PASSWORD_MAX_SIZE = 50;
    // Letters (accented ones included), digits and printable ASCII punctuation; no spaces.
    private static final Pattern PASSWORD_RE = Pattern.compile("^[\\p{L}\\p{N}\\p{Punct}]+$");
    // At least two words of letters, apostrophes or hyphens.
    private static final Pattern NAME_RE = Pattern.compile("^[\\p{L}'\\-]+(\\s+[\\p{L}'\\-]+)+$");

    private Validate() {
    }

    public static void assertNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
    }

    public static boolean hasInternetConnection(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isLoggedInFacebook() {
        return AccessToken.getCurrentAccessToken() != null;
    }

    public static boolean emailIsValidForRegistration(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();
    }

    public static boolean nameIsValidForRegistration(String name) {
        return name != null && NAME_RE.matcher(name.trim()).matches();
    }

    /**
     * Returns null for a valid password, else what is wrong with it.
     */
    public static PasswordError passwordFormat(String password) {
        if (password == null || password.isEmpty()) {
            return PasswordError.EMPTY_PASSWORD;
        }
        if (!PASSWORD_RE.matcher(password).matches()) {
            return PasswordError.INVALID_FORMAT;
        }
        if (password.length() < PASSWORD_MIN_SIZE) {
            return PasswordError.LESS_THAN_MIN_SIZE;
        }
        if (password.length() > PASSWORD_MAX_SIZE) {
            return PasswordError.GREATER_THAN_MAX_SIZE;
        }
        return null;
    }
}
