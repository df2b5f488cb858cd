/*
 * Static calls to a remote identity API, each built the same way: a GlbHttpRequest is assembled
 * with a path, headers and an optional JSON body, then handed to a GlbHttpClient that gets its
 * base URL from GloboIDSDK (the main URL, the settings URL, or one the caller passes) and its
 * timeout from ObdeRixConfiguration. The client runs the request, and the method turns the status
 * code and the body, decoded by FlowAPIPayloadParser, into a model object, a raw response or an
 * ObdeRixException. No state is kept between calls. The only shared inputs are the static
 * configuration getters, which are read again on every call. Most methods that catch a failure
 * from run() turn it into the shared UNEXPECTED_CONNECTION_ERROR, but a few map timeouts, unknown
 * hosts or other failures to their own error types.
 */
package com.selvoro.globoidsdk.service.routes;

import android.text.TextUtils;

import com.selvoro.globoidsdk.ObdeRixConfiguration;
import com.selvoro.globoidsdk.GloboIDSDK;
import com.selvoro.globoidsdk.exception.ObdeRixException;
import com.selvoro.globoidsdk.exception.ObdeRixExternalProviderTypeAlreadyAssociatedException;
import com.selvoro.globoidsdk.http.GlbHttpClient;
import com.selvoro.globoidsdk.http.GlbHttpMethod;
import com.selvoro.globoidsdk.http.GlbHttpRequest;
import com.selvoro.globoidsdk.http.GlbHttpResponse;
import com.selvoro.globoidsdk.model.Address;
import com.selvoro.globoidsdk.model.ErrorType;
import com.selvoro.globoidsdk.model.FulfilledUserData;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.LoginResponse;
import com.selvoro.globoidsdk.model.LogoutResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interface para a api do flow da globo.com
 */
public final class FlowAPI {
    /**
     * Método para obter o objeto do usuário da Globo
     *
     * @param glbid String com globo id do usuário
     * @return GlboUser
     * @throws ObdeRixException
     */
    public static GloboUser getGloboUserFromFlow(String glbid) throws ObdeRixException {

        // A null id fails with IllegalArgumentException rather than ObdeRixException, so callers
        // that catch only ObdeRixException will not see it.
        if (glbid == null) {
            throw new IllegalArgumentException("glbid could not be null");
        }

        GlbHttpResponse glbHttpResponse;
        // No method is set on the builder, so the request uses the builder's default method. The
        // id travels only as the glbId header.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/user")
                .addHeader("glbId", glbid)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .setRequest(request)
                .build();

        // Whatever run() throws, the same shared constant is thrown, so the underlying exception
        // and its message are not passed on to the caller.
        try {
            glbHttpResponse = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // Stays null when the server answers 404, which is how callers learn that no user exists
        // for the id.
        GloboUser globoUser = null;

        // Para status 404 nenhum usuário é retornado (null)
        if (glbHttpResponse.getStatusCode() != 404)
            try {
                globoUser = FlowAPIPayloadParser.getGloboUserFromStream(glbHttpResponse.getContentInputStream());
                // If the parsed user carries an empty id, the id that was sent is written in. For
                // example, a body with an empty id for request id "abc" returns a user whose id is
                // "abc".
                if (globoUser.getGlbId().isEmpty() || globoUser.getGlbId().equals("")) {
                    globoUser.setGlbId(glbid);
                }
            } catch (IOException | JSONException e) {
                // Read and JSON failures are both wrapped as UNKNOWN. The cause is kept, so the
                // parser's message stays reachable through getCause.
                throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
            }
        return globoUser;
    }

    /**
     * Calls the same endpoint and headers as getGloboUserFromFlow but returns only the pending
     * flag. It is stricter about status: a 404 here throws ERROR_STATUS_CODE_UNEXPECTED instead of
     * yielding null.
     */
    public static boolean verifyIfUserIsPending(String glbID) throws ObdeRixException {

        if (glbID == null) {
            throw new IllegalArgumentException("glbid could not be null");
        }

        GlbHttpResponse glbHttpResponse;
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/user")
                .addHeader("glbId", glbID)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .setRequest(request)
                .build();

        try {
            glbHttpResponse = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // Accepts only 2xx. For example, 200 and 204 pass, while 301, 404 and 500 all throw before
        // the body is touched.
        if (glbHttpResponse.getStatusCode() < 200 || glbHttpResponse.getStatusCode() >= 300)
            throw new ObdeRixException(ErrorType.ERROR_STATUS_CODE_UNEXPECTED);

        // Checked before parsing so that a missing body is reported as a parsing error, not left
        // to the parser.
        if (glbHttpResponse.getContentInputStream() == null) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_PARSING_ERROR);
        }

        boolean pendingStatus;
        try {
            pendingStatus = FlowAPIPayloadParser.getPendingStatusFromStream(glbHttpResponse.getContentInputStream());
        } catch (IOException | JSONException e) {
            throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
        }

        return pendingStatus;
    }

    /**
     * Endpoint para verificar se a API está ok.
     *
     * @return
     * @throws ObdeRixException
     */
    public static GlbHttpResponse callHealthCheck() throws ObdeRixException {
        // Health probe with no glbId header. The caller receives the raw response and must read
        // its status itself.
        GlbHttpResponse glbHttpResponse;
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/healthcheck")
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .setRequest(request)
                .build();

        // Only a failure to run the request is turned into an exception. Any status the server
        // sends, healthy or not, comes back unchanged.
        try {
            glbHttpResponse = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        return glbHttpResponse;
    }

    /**
     * LIMPA A SESSÃO DO USUÁRIO E O GLOBO ID
     *
     * @param glbid
     * @return
     * @throws ObdeRixException
     */
    public static LogoutResponse logOut(String glbid) throws ObdeRixException {


        GlbHttpResponse response;
        // DELETE to the logout path. Unlike the user lookups, there is no null check on the id
        // here; it goes straight to addHeader.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/logout")
                .setMethod(GlbHttpMethod.DELETE)
                .addHeader("glbId", glbid)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .setRequest(request)
                .build();

        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        LogoutResponse logoutResponse;

        try {
            // The body is parsed whatever the status code, so an error reply must still be
            // parseable or a ObdeRixException follows.
            logoutResponse = FlowAPIPayloadParser.getLogoutResponse(response.getContentInputStream());
        } catch (IOException | JSONException e) {
            throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
        }

        // The parser does not see the status, so it is copied onto the result afterwards. That way
        // callers can tell a successful logout from an error reply whose body parsed.
        logoutResponse.setStatusCode(response.getStatusCode());

        return logoutResponse;
    }

    /**
     * FAZ OS UNSETS DO COOKIE DE QUALQUER URL EXTERNA
     *
     * @param url
     * @return
     * @throws ObdeRixException
     */
    public static GlbHttpResponse logoutExternalURL(String url, String glbid) throws ObdeRixException {
        GlbHttpResponse response;

        // Built from the caller's id and the SDK cookie domain. For example, id "abc" with domain
        // "d" gives "GLBID=abc; Domain=d".
        String cookieHeader =
                "GLBID=" + glbid + "; Domain=" + GloboIDSDK.getCookieDomain();

        // The empty path makes the request go to the caller's url exactly as given. That url
        // replaces the SDK base URL for this call.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("")
                .setMethod(GlbHttpMethod.GET)
                .addHeader("Set-Cookie", cookieHeader)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(url)
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // Returned without any status check, so the caller decides whether the external URL
        // accepted the request.
        return response;
    }

    /**
     * FAZ LOGIN NO GLOBO ID.
     *
     * @param authenticationPayload
     * @param tokenType
     * @param tokenKey
     * @return
     * @throws ObdeRixException
     * @throws IOException
     * @throws JSONException
     */
    public static LoginResponse loginWithGlobo(AuthenticationPayload authenticationPayload, String tokenType, String tokenKey) throws ObdeRixException, IOException, JSONException {
        // The payload is turned into JSON first, so a bad payload fails before any network work.
        // NumberFormatException is caught too because the conversion can fail on numeric text.
        JSONObject jsonAuthPayload = null;
        try {
            jsonAuthPayload = FlowAPIPayloadParser.getJSONObjectFromAuthenticationPayload(authenticationPayload);
        } catch (JSONException | NumberFormatException e) {
            throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
        }
        GlbHttpResponse response;
        // POST carrying the JSON body plus the token authorization from tokenType and tokenKey.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/authentication/sdk")
                .setMethod(GlbHttpMethod.POST)
                .setBody("application/json;charset=UTF-8", jsonAuthPayload.toString())
                .withTokenAuthorization(tokenType, tokenKey)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // 498 is the only status mapped here, to a device validation error. Every other status
        // goes to the parser, whose IOException or JSONException propagate unwrapped, as the
        // signature declares.
        if (response.getStatusCode() == 498) {
            throw new ObdeRixException("Não foi possível validar o dispositivo", ErrorType.ERROR_TYPE_UNKNOWN);
        }

        return FlowAPIPayloadParser.getLoginResponseFromStream(response.getContentInputStream());
    }

    /**
     * VERIFICA SE O USUÁRIO É AUTORIZADO A UTILIZAR ALGUM SERVIÇO DA GLOBO
     *
     * @param glbid
     * @param service
     * @return
     * @throws ObdeRixException
     */
    public static boolean isAuthorizedToUseService(String glbid, String service) throws ObdeRixException {
        GlbHttpResponse response;
        // The service name is appended to the path as given, so it must already be a valid path
        // segment.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/authorization/" + service)
                .addHeader("glbId", glbid)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .setRequest(request)
                .build();
        // The answer is true only for exactly 200; 204 or 403 give false. UnknownHostException
        // also gives false instead of an exception, so a lookup failure reads as "not authorized".
        // Every other Throwable, Errors included, becomes CONNECTION_FAILED.
        try {
            response = httpClient.run();
            return response.getStatusCode() == 200;
        } catch(UnknownHostException ex) {
            ex.printStackTrace();
            return false;
        } catch (Throwable e) {
            throw new ObdeRixException("Erro inesperado na conexão", ErrorType.ERROR_TYPE_CONNECTION_FAILED);
        }
    }

    /**
     * FAZ O CADASTRO DO USUÁRIO NA GLOBO
     *
     * @param registrationPayload
     * @param tokenType
     * @param tokenKey
     * @return
     * @throws ObdeRixException
     */
    public static LoginResponse signUpWithGlobo(RegistrationPayload registrationPayload, String tokenType, String tokenKey) throws ObdeRixException {
        JSONObject jsonAuthPayload = null;
        try {
            jsonAuthPayload = FlowAPIPayloadParser.getJSONObjectFromRegistrationPayload(registrationPayload);
        } catch (JSONException | NumberFormatException e) {
            throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
        }
        // Serialized once and used as the request body below.
        String bodyJson = jsonAuthPayload.toString();

        GlbHttpResponse response;

        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/registration")
                .setMethod(GlbHttpMethod.POST)
                .setBody("application/json;charset=UTF-8", bodyJson)
                .withTokenAuthorization(tokenType, tokenKey)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();
        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // The status is read once so that the checks below compare the same value.
        int statusCode = response.getStatusCode();

        // 409 means the e-mail is taken and 500 means registration failed. Any other status, error
        // or not, is parsed as a login response, and a failed parse becomes UNKNOWN.
        if (statusCode == 409) {
            throw new ObdeRixException("Endereço de e-mail já existente", ErrorType.ERROR_TYPE_EMAIL_ALREADY_REGISTERED);
        } else if (statusCode == 500) {
            throw new ObdeRixException("Falha no cadastramento", ErrorType.ERROR_TYPE_REGISTRATION_FAILED);
        }

        try {
            return FlowAPIPayloadParser.getLoginResponseFromStream(response.getContentInputStream());
        } catch (IOException | JSONException e) {
            throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
        }
    }

    /**
     * OBTÉM DADOS ENRIQUECIDOS DE UM USUÁRIO
     *
     * @param glbId
     * @return
     * @throws ObdeRixException
     */
    public static FulfilledUserData getFulfilledUserData(String glbId) throws ObdeRixException {

        if (glbId == null) {
            throw new IllegalArgumentException("glbid could not be null");
        }

        // The id is sent only as the glbId header. The same path is later used with PUT by
        // updateUserData.
        GlbHttpResponse glbHttpResponse;
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/user/fulfilled-data")
                .addHeader("glbId", glbId)
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        try {
            glbHttpResponse = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // 404 becomes NOTFOUND. Other non-2xx replies are still handed to the parser, so their
        // bodies must parse or the format error follows.
        if (glbHttpResponse.getStatusCode() == 404)
            throw new ObdeRixException(ErrorType.ERROR_TYPE_NOTFOUND);

        FulfilledUserData fulfilledUserData;

        try {
            fulfilledUserData = FlowAPIPayloadParser.getFulfilledUserDataFromStream(glbHttpResponse.getContentInputStream());
        } catch (IOException | JSONException e) {
            throw new ObdeRixException("Formato de resposta inesperado", ErrorType.ERROR_TYPE_UNKNOWN, e);
        }

        return fulfilledUserData;
    }

    /**
     * Atualiza dados enriquecidos do usuário
     *
     * @param glbId  String
     * @param fulfilledUserData
     * @throws ObdeRixException
     */
    public static void updateUserData(String glbId, UserDataEnhancementPayload fulfilledUserData) throws ObdeRixException {


        if (glbId == null) {
            throw new IllegalArgumentException("glbid could not be null");
        }

        // Only JSONException is caught here. The cause is kept on the UNKNOWN error.
        JSONObject jsonObject = null;
        try {
            jsonObject = FlowAPIPayloadParser.getJSONObjectFromUserDataEnhancementPayload(fulfilledUserData);
        } catch (JSONException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, e);
        }
        GlbHttpResponse glbHttpResponse;
        // PUT with the serialized payload. The body's content type is the only Content-Type given;
        // no separate header is added.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/user/fulfilled-data")
                .addHeader("glbId", glbId)
                .setMethod(GlbHttpMethod.PUT)
                .setBody("application/json;charset=UTF-8", jsonObject.toString())
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        // Unlike the other calls, a failure here creates a new CONNECTION_FAILED exception instead
        // of reusing the shared constant.
        try {
            glbHttpResponse = httpClient.run();
        } catch (Exception e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_CONNECTION_FAILED);
        }

        // Status mapping for the update: 404 is NOTFOUND and 409 is
        // ERROR_TYPE_FACEBOOK_ID_ALREADY_ASSOCIATED. Only 200 counts as success.
        if (glbHttpResponse.getStatusCode() == 404)
            throw new ObdeRixException(ErrorType.ERROR_TYPE_NOTFOUND);

        if (glbHttpResponse.getStatusCode() == 409)
            throw new ObdeRixException(ErrorType.ERROR_TYPE_FACEBOOK_ID_ALREADY_ASSOCIATED);

        // Any status other than the three checked, for example 204 or 400, falls through to the
        // failure below.
        if (glbHttpResponse.getStatusCode() == 200)
            return;

        // The server's body text becomes the exception message. The ObdeRixException thrown inside
        // the try is not an IOException, so it passes through the catch. Only a failure to read
        // the body turns into UNKNOWN.
        try {
            throw new ObdeRixException(glbHttpResponse.getContent(), ErrorType.ERROR_TYPE_USER_DATA_UPDATE_FAILED);
        } catch (IOException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, e);
        }

    }

    /**
     * The e-mail is appended to the path exactly as given, so characters with meaning in a URL
     * path change the request.
     */
    public static GlbHttpResponse validateEmail(String email) throws ObdeRixException {

        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .addHeader("Content-Type", "application/json;charset=UTF-8")
                .setPath("/api/v1/usuarios/" + email)
                .build();

        GlbHttpResponse response;
        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        // The specific catches must come before Exception; Java rejects a subclass catch placed
        // after its superclass. That order lets timeouts and unknown hosts get their own error
        // types.
        try {
            response = httpClient.run();
        } catch (SocketTimeoutException e) {
            throw new ObdeRixException("Timeout", ErrorType.ERROR_TYPE_TIMEOUT, e);
        } catch (UnknownHostException e) {
            throw new ObdeRixException("Host não encontrado ou sem conexão com internet", ErrorType.ERROR_TYPE_NOINTERNET, e);
        } catch (Exception e) {
            throw new ObdeRixException("Erro no servidor", ErrorType.ERROR_TYPE_SERVER, e);
        }

        int statusCode = response.getStatusCode();

        // The caller gets the raw response for 200, 403 and 404 and reads which one it is. Any
        // other status, 500 for example, becomes UNKNOWN.
        if (statusCode == 404 || statusCode == 200 || statusCode == 403) {
            return response;
        }

        throw new ObdeRixException("Erro desconhecido", ErrorType.ERROR_TYPE_UNKNOWN);

    }

    //SETTINGS
    public static GlbHttpResponse remoteSettings(String serviceId) throws ObdeRixException {
        // Uses the settings base URL instead of the main API URL.
        String path = "/api/mobile-sdk/settings/for/Android";

        // TextUtils.isEmpty is true for both null and "", so the query is added only for a real
        // id. For example, "abc" gives "/api/mobile-sdk/settings/for/Android?serviceId=abc".
        if (!TextUtils.isEmpty(serviceId)) {
            path += "?serviceId=" + serviceId;
        }

        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath(path)
                .setMethod(GlbHttpMethod.GET)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getSettingsBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();
        try {
            return httpClient.run();
        } catch (Exception e) {
            // The exception message is copied from the cause, so it is null whenever the cause had
            // no message.
            throw new ObdeRixException(e.getMessage(), ErrorType.ERROR_TYPE_UNKNOWN, e);
        }


    }

    public static Address addressByPostalCode(String postalcode) throws ObdeRixException {

        // The postal code goes into the path as given and is sent to the settings base URL.
        String path = "/api/zipcode/" + postalcode;

        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath(path)
                .setMethod(GlbHttpMethod.GET)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getSettingsBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();
        GlbHttpResponse response = null;
        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw new ObdeRixException("Erro no servidor", ErrorType.ERROR_TYPE_SERVER, e);
        }

        // Only 404 is mapped. Other statuses go to parsing.
        if (response.getStatusCode() == 404) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_NOTFOUND);
        }

        // The body is read as a String, not a stream. A failed read is reported as UNKNOWN and bad
        // JSON as PARSING_ERROR, so callers can tell the two apart.
        try {
            return FlowAPIPayloadParser.getAddressFromResponseContent(response.getContent());
        } catch (IOException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, e);
        } catch (JSONException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_PARSING_ERROR, e);
        }

    }

    public static CityListResponse citiesList() throws ObdeRixException {

        String base = "/assets/static/json/cities.json?v=";
        // The current time in milliseconds becomes the v parameter. Each call's URL therefore
        // differs from earlier ones, and a cached copy of the file is not matched.
        String timestamp = String.valueOf(Calendar.getInstance().getTimeInMillis());

        String path = base + timestamp;

        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath(path)
                .setMethod(GlbHttpMethod.GET)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getSettingsBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        GlbHttpResponse response = null;
        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw new ObdeRixException("Erro no servidor", ErrorType.ERROR_TYPE_SERVER, e);
        }

        // No status is checked, so an error reply's body is parsed as a city list and normally
        // ends as PARSING_ERROR.
        try {
            return FlowAPIPayloadParser.getCityListResponse(response.getContent());
        } catch (IOException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, e);
        } catch (JSONException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_PARSING_ERROR, e);
        }

    }

    /**
     * Fetched from the settings base URL. Like citiesList, it does no status check and splits read
     * failures from JSON failures.
     */
    public static List<String> getStreetAddressTypes() throws ObdeRixException {
        String path = "/api/street-address-types";

        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath(path)
                .setMethod(GlbHttpMethod.GET)
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getSettingsBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        GlbHttpResponse response = null;
        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw new ObdeRixException("Erro no servidor", ErrorType.ERROR_TYPE_SERVER, e);
        }

        try {
            return FlowAPIPayloadParser.parseStreetAddressTypes(response.getContent());
        } catch (IOException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_UNKNOWN, e);
        } catch (JSONException e) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_PARSING_ERROR, e);
        }
    }

    // FACEBOOK

    /**
     * Autoriza um usuário utilizando o facebook
     *
     * @param fbId
     * @param appId
     * @param token
     * @return
     * @throws IOException
     * @throws JSONException
     * @throws ObdeRixException
     */
    public static LoginResponse authorizeByFacebook(String fbId, String appId, String token) throws IOException, JSONException, ObdeRixException {

        // The body carries the app id and access token. A JSONException from put is only printed,
        // so the request still goes out with whatever keys were added.
        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("appId", appId);
            bodyObject.put("accessToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GlbHttpResponse response;
        // The provider's user id is appended to the path. Unlike loginWithGlobo, no token
        // authorization is attached.
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/auth/facebook/" + fbId)
                .setMethod(GlbHttpMethod.POST)
                .setBody("application/json;charset=UTF-8", bodyObject.toString())
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // There is no status mapping. The parser's IOException or JSONException propagate
        // directly, as the signature declares.
        return FlowAPIPayloadParser.getLoginResponseFromStream(response.getContentInputStream());
    }


    /**
     * Declared as throwing Exception, so callers cannot rely on the type system to tell them which
     * failures occur.
     */
    public static LoginResponse authorizeByGoogle(String token, String email, String id) throws Exception {

        JSONObject bodyObject = new JSONObject();
        try {
            bodyObject.put("idToken", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        GlbHttpResponse response;
        GlbHttpRequest request = new GlbHttpRequest.Builder()
                .setPath("/api/auth/google/" + id)
                .setMethod(GlbHttpMethod.POST)
                .setBody("application/json;charset=UTF-8", bodyObject.toString())
                .build();

        GlbHttpClient httpClient = new GlbHttpClient.Builder()
                .setBaseURL(GloboIDSDK.getBaseUrl())
                .setRequest(request)
                .setTimeoutInMillis(ObdeRixConfiguration.getTimeoutInMillis())
                .build();

        try {
            response = httpClient.run();
        } catch (Exception e) {
            throw ObdeRixException.UNEXPECTED_CONNECTION_ERROR;
        }

        // 404 becomes NOTFOUND and 500 becomes SERVER. 403 means the e-mail is already registered
        // by another route. Every other status is parsed as a login response.
        if (response.getStatusCode() == 404) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_NOTFOUND);
        } else if (response.getStatusCode() == 500) {
            throw new ObdeRixException(ErrorType.ERROR_TYPE_SERVER);
        } else if (response.getStatusCode() == 403) {
            // The message contains HTML bold tags around the e-mail, so it is meant for a view
            // that renders HTML.
            String customErrorMessage = "Ocorreu um erro na tentativa de login. " +
                    "Você já possui um cadastro na Globo com o email <b>" + email + "</b>";
            // The e-mail is passed to the exception as well as to the message, so callers can
            // reach it without parsing the text.
            throw new ObdeRixExternalProviderTypeAlreadyAssociatedException(customErrorMessage, email);
        }

        return FlowAPIPayloadParser.getLoginResponseFromStream(response.getContentInputStream());
    }


    // Executa uma requisição autenticada por token em uma URL base qualquer
    public static GlbHttpResponse requestWithAuthToken(String url, GlbHttpRequest request, String tokenType, String tokenKey) throws Exception {

        // Rebuilds the caller's request through fromRequest and adds the token authorization. The
        // parameter is reassigned, and the new request is the one sent.
        request = new GlbHttpRequest.Builder().fromRequest(request)
                .withTokenAuthorization(tokenType, tokenKey)
                .build();

        // No timeout is set here, unlike every other call, so the client's own default applies.
        // Failures from run() are not wrapped and reach the caller as thrown.
        GlbHttpClient client = new GlbHttpClient.Builder().setBaseURL(url).setRequest(request).build();

        return client.run();
    }

}
