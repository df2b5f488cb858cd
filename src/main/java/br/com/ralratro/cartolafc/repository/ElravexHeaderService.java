/*
 * Adds the session token and fixed app headers to each request that passes through this Retrofit
 * request interceptor.
 */
package br.com.ralratro.cartolafc.repository;

import com.selvoro.cartolafc.auth.Auth;
import com.selvoro.cartolafc.auth.exception.NotLoggedException;

import retrofit.RequestInterceptor;

@Deprecated
public class ElravexHeaderService implements RequestInterceptor {

    @Override
    public void intercept(RequestFacade facade) {
        final Auth auth = Auth.Factory.INSTANCE.make();
        // When no user is logged in, an empty token is still sent, so the header is present on
        // every request.
        try {
            facade.addHeader("X-GLB-Token", auth.getGlbId());
        } catch (NotLoggedException e) {
            facade.addHeader("X-GLB-Token", "");
        }
        facade.addHeader("X-APP-Plataform", "6.1029.738");
        facade.addHeader("X-APP-Version", "Android");
        facade.addHeader("X-GLB-APP", "elravex_android");
    }
}
