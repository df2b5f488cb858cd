/*
 * Declares a store read through get and reloaded through refresh; both may throw IOException.
 */
package app.cache.json6;

import com.selvoro.cartolafc.auth.Auth;

import java.io.IOException;
import java.util.LinkedHashMap;

import kotlin.Unit;

public interface AuthorizedStore {

    LinkedHashMap get() throws IOException;

    Unit refresh() throws IOException;

    public static final class AuthHolder {

        public Auth auth;
    }
}
