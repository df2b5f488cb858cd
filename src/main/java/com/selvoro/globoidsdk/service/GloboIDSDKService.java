/*
 * Wraps the sign-in server's calls in Observables that do their network work only when subscribed,
 * each emitting one item or an error. The four login paths call a FlowAPI login route, turn an
 * answer without a glbId into an exception carrying the server's message, and then share
 * authResult to fetch the user, the service authorization and the pending state. logOut chains the
 * server logout, the external cookie logouts and the local account removal in that order. The
 * attribute calls go to a separate base URL through a new GlbHttpClient built for each request.
 */
package com.selvoro.globoidsdk.service;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.ObdeRixConfiguration;
import com.selvoro.globoidsdk.exception.ObdeRixAuthResponseException;
import com.selvoro.globoidsdk.exception.ObdeRixAuthResponseFormException;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.http.GlbHttpClient;
import com.selvoro.globoidsdk.http.GlbHttpMethod;
import com.selvoro.globoidsdk.http.GlbHttpRequest;
import com.selvoro.globoidsdk.http.GlbHttpResponse;
import com.selvoro.globoidsdk.model.AuthResult;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.LoginResponse;
import com.selvoro.globoidsdk.model.LogoutResponse;
import com.selvoro.globoidsdk.service.routes.AuthenticationPayload;
import com.selvoro.globoidsdk.service.routes.FlowAPI;
import com.selvoro.globoidsdk.service.routes.RegistrationPayload;
import com.selvoro.globoidsdk.util.EmailValidationResponse;
import com.selvoro.obderix.connect.attributes.model.ObdeRixUserAttribute;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;

/**
 * The SDK's calls to the sign-in server as Observables: each runs FlowAPI's requests when
 * subscribed and emits one item. A login, by any provider, ends in an AuthResult that holds the
 * user and whether the user may use the service and still waits for activation.
 */
public final class GloboIDSDKService {
    private GloboIDSDKService() {
    }

    public static Observable<AuthResult> authenticate(final AuthenticationPayload payload, final String deviceToken, final String pushToken) {
        // fromCallable runs the callable on the subscribing thread unless a scheduler is given, so
        // the caller chooses where these network calls happen.
        return Observable.fromCallable(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                LoginResponse response = FlowAPI.loginWithGlobo(payload, deviceToken, pushToken);
                // A null or empty glbId means the login was refused; the exception carries the
                // server's userMessage.
                if (TextUtils.isEmpty(response.getGlbId())) {
                    throw new ObdeRixAuthResponseException(response.getUserMessage());
                }
                return authResult(response.getGlbId(), payload.getServiceId());
            }
        });
    }

    public static Observable<AuthResult> signUp(final RegistrationPayload payload, final String deviceToken, final String authToken) {
        return Observable.fromCallable(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                LoginResponse response = FlowAPI.signUpWithGlobo(payload, deviceToken, authToken);
                if (TextUtils.isEmpty(response.getGlbId())) {
                    // A refused sign-up throws ObdeRixAuthResponseFormException instead of the
                    // login paths' ObdeRixAuthResponseException, so callers can catch the two
                    // separately.
                    throw new ObdeRixAuthResponseFormException(response.getUserMessage());
                }
                return authResult(response.getGlbId(), payload.getServiceId());
            }
        });
    }

    public static Observable<AuthResult> authorizeByFacebook(final AccessToken accessToken, final String serviceId) {
        return Observable.fromCallable(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                // Takes the Facebook user id, app id and token from the AccessToken; a null
                // accessToken fails only when subscribed, inside the callable.
                LoginResponse response = FlowAPI.authorizeByFacebook(accessToken.getUserId(), accessToken.getApplicationId(), accessToken.getToken());
                if (TextUtils.isEmpty(response.getGlbId())) {
                    throw new ObdeRixAuthResponseException(response.getUserMessage());
                }
                // serviceId comes from the caller, not from the token, and may be null to skip the
                // service check.
                return authResult(response.getGlbId(), serviceId);
            }
        });
    }

    public static Observable<AuthResult> authorizeByGoogle(final String idToken, final String email, final String serviceId) {
        return Observable.fromCallable(new Callable<AuthResult>() {
            @Override
            public AuthResult call() throws Exception {
                // Unlike the Facebook path, the service id is sent with the login request itself
                // as well as used in authResult.
                LoginResponse response = FlowAPI.authorizeByGoogle(idToken, email, serviceId);
                if (TextUtils.isEmpty(response.getGlbId())) {
                    throw new ObdeRixAuthResponseException(response.getUserMessage());
                }
                return authResult(response.getGlbId(), serviceId);
            }
        });
    }

    /**
     * Makes up to three more requests with the glbId: the profile, the service authorization and
     * the pending state. A missing user fails the whole login with ERROR_TYPE_FETCHUSER before the
     * other two run.
     */
    private static AuthResult authResult(String glbId, String serviceId) throws ObdeRixException {
        GloboUser user = FlowAPI.getGloboUserFromFlow(glbId);
        if (user == null) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_FETCHUSER);
        }
        // A null serviceId counts as authorized and sends no authorization request.
        boolean authorized = serviceId == null || FlowAPI.isAuthorizedToUseService(glbId, serviceId);
        return new AuthResult(user, authorized, FlowAPI.verifyIfUserIsPending(glbId));
    }

    public static Observable<EmailValidationResponse> verifyEmailIsAlreadyRegistered(final String email) {
        return Observable.fromCallable(new Callable<EmailValidationResponse>() {
            @Override
            public EmailValidationResponse call() throws Exception {
                int statusCode = FlowAPI.validateEmail(email).getStatusCode();
                // Maps the status: 404 is an unknown user and 403 a forbidden e-mail; any other
                // code, for example 200 or 500, maps to REGISTERED_USER.
                if (statusCode == 404) {
                    return EmailValidationResponse.USER_NOT_FOUND;
                }
                return statusCode == 403 ? EmailValidationResponse.FORBIDDEN_EMAIL : EmailValidationResponse.REGISTERED_USER;
            }
        });
    }

    public static Observable<GloboUser> getGloboUserFromFlow(final String glbId) {
        return Observable.fromCallable(new Callable<GloboUser>() {
            @Override
            public GloboUser call() throws Exception {
                // Emits whatever FlowAPI returns, so a null user reaches onNext as null rather
                // than as an error.
                return FlowAPI.getGloboUserFromFlow(glbId);
            }
        });
    }

    public static Observable<Boolean> checkAuthorizationToService(final String glbId, final String serviceId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return FlowAPI.isAuthorizedToUseService(glbId, serviceId);
            }
        });
    }

    public static Observable<Boolean> isUserPending(final String glbId) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return FlowAPI.verifyIfUserIsPending(glbId);
            }
        });
    }

    /**
     * Ends the session on the server, unsets the cookie of every service the server names, then
     * removes the account from this device.
     */
    public static Observable<Void> logOut(final Activity context, final String glbId) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                LogoutResponse response = FlowAPI.logOut(glbId);
                // Any non-2xx status stops here, before any cookie is unset or the local account
                // removed.
                if (response.getStatusCode() < 200 || response.getStatusCode() >= 300) {
                    throw new ObdeRixException(ErrorType.ERROR_TYPE_LOGOUT);
                }
                // The service URLs are logged out one after another; if one call throws, the rest
                // and the local removal are skipped.
                for (String url : response.getUrlServices()) {
                    FlowAPI.logoutExternalURL(url, glbId);
                }
                // Blocks inside this callable so the Observable completes only after the account
                // is removed; first() takes the single null item the removal emits.
                AccountService.removeGloboAccounts(context).toBlocking().first();
                return null;
            }
        });
    }

    /**
     * Reads the user's attributes from the attributes service: a JSON array of {key, value[]}.
     */
    public static Observable<List<ObdeRixUserAttribute>> getUserAttributes(final String glbId) {
        return Observable.fromCallable(new Callable<List<ObdeRixUserAttribute>>() {
            @Override
            public List<ObdeRixUserAttribute> call() throws Exception {
                GlbHttpRequest request = new GlbHttpRequest.Builder()
                        .setPath("/api/attributes")
                        .setMethod(GlbHttpMethod.GET)
                        .addHeader("glbId", glbId)
                        .build();
                GlbHttpResponse response = attributesClient(request).run();
                // Only 200 is accepted here, while saveUserAttribute accepts any 2xx.
                if (response.getStatusCode() != 200) {
                    throw new ObdeRixException(ErrorType.ERROR_STATUS_CODE_UNEXPECTED);
                }
                // Expects an array such as [{"key":"k","value":["a","b"]}]; a missing key or a
                // non-array value makes org.json throw, and that error reaches the subscriber.
                JSONArray array = new JSONArray(response.getContent());
                List<ObdeRixUserAttribute> attributes = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    JSONArray values = item.getJSONArray("value");
                    List<String> value = new ArrayList<>();
                    for (int j = 0; j < values.length(); j++) {
                        value.add(values.getString(j));
                    }
                    attributes.add(new ObdeRixUserAttribute(item.getString("key"), value));
                }
                return attributes;
            }
        });
    }

    public static Observable<Void> saveUserAttribute(final String glbId, final String clientId, final ObdeRixUserAttribute attribute) {
        return Observable.fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                JSONObject body = new JSONObject();
                body.put("key", attribute.getKey());
                // Sends the values as a JSON array, the same shape getUserAttributes reads back.
                body.put("value", new JSONArray(attribute.getValue()));
                GlbHttpRequest request = new GlbHttpRequest.Builder()
                        .setPath("/api/attributes/" + clientId)
                        .setMethod(GlbHttpMethod.PUT)
                        .addHeader("glbId", glbId)
                        .setBody("application/json;charset=UTF-8", body.toString())
                        .build();
                int statusCode = attributesClient(request).run().getStatusCode();
                if (statusCode < 200 || statusCode >= 300) {
                    throw new ObdeRixException(ErrorType.ERROR_STATUS_CODE_UNEXPECTED);
                }
                return null;
            }
        });
    }

    private static GlbHttpClient attributesClient(GlbHttpRequest request) {
        // Reads the attributes URL and the timeout each time it is called, so a change to either
        // applies from the next request.
        return new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getAttributesUrl())
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .setRequest(request)
                .build();
    }
}
