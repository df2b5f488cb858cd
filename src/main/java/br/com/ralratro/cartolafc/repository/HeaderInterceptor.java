/*
 * Copies each outgoing OkHttp request, adds the session token and fixed app, platform and tag
 * headers, then passes the copy down the chain. A NotLoggedException from the auth lookup becomes
 * an empty token header instead of a failure.
 */
package br.com.ralratro.cartolafc.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.exception.NotLoggedException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {

    private static final String xAppPlataform = "6.1029.738";

    /**
     * Made once per interceptor instance, while the token is read again on every request.
     */
    private Auth auth = Auth.Factory.INSTANCE.make();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // addHeader appends rather than replaces, so a request that already has one of these names
        // sends both values.
        Request.Builder builder = original.newBuilder();
        try {
            builder.addHeader("X-GLB-Token", auth.getGlbId());
        } catch (NotLoggedException e) {
            builder.addHeader("X-GLB-Token", "");
        }
        builder.addHeader("X-APP-Plataform", xAppPlataform);
        builder.addHeader("X-APP-Version", "Android");
        builder.addHeader("X-GLB-APP", "elravex_android");
        builder.addHeader("X-GLB-Tag", "20200116000028");

        return chain.proceed(builder.build());
    }
}
