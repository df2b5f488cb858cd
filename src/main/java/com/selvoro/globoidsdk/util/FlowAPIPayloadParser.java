/*
 * Converts raw HTTP response streams into SDK model objects, and turns outgoing payload objects
 * into JSON request bodies. Each parse method reads the whole stream line by line into one string,
 * builds a JSONObject from it, and then pulls fields with getX, which throws JSONException when a
 * field is absent, or optX, which falls back to a default. The two builder methods add serviceId
 * only when it is present, converting it from text to a number.
 */
package com.selvoro.globoidsdk.util;

import android.support.annotation.NonNull;

import com.selvoro.globoidsdk.service.routes.AuthenticationPayload;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.LoginResponse;
import com.selvoro.globoidsdk.model.LogoutResponse;
import com.selvoro.globoidsdk.model.RegistrationPayload;
import com.selvoro.globoidsdk.model.RemoteSettings;
import com.selvoro.globoidsdk.model.Version;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowAPIPayloadParser {

    /**
     * Parses a JSON stream into a {@link GloboUser} instance
     *
     * @param inputStream the stream to be parsed into a GloboUser
     * @return a GloboUser
     */
    public static GloboUser getGloboUserFromStream(@NonNull InputStream inputStream) throws IOException, JSONException {
        // readLine drops line terminators, so lines are joined with no separator. This is harmless
        // for JSON, where newlines are only whitespace. The reader uses the platform default
        // charset.
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder responseStringBuilder = new StringBuilder();
        String inputString;
        while ((inputString = streamReader.readLine()) != null) {
            responseStringBuilder.append(inputString);
        }
        JSONObject jsonObject = new JSONObject(responseStringBuilder.toString());

        // The optional fields fall back to 0 or an empty string when absent. name, photoURL and
        // email are required, so a body without "email" makes the method throw JSONException.
        long userId = jsonObject.optLong("id");
        String obdeRix = jsonObject.optString("obdeRix");
        String name = jsonObject.getString("name");
        String glbId = jsonObject.optString("glbId");
        String photoURL = jsonObject.getString("photoURL");
        String email = jsonObject.getString("email");

        return new GloboUser(name, email, glbId, photoURL, userId, obdeRix);
    }

    public static LoginResponse getLoginResponseFromStream(@NonNull InputStream inputStream) throws IOException, JSONException {
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String inputString;
        while ((inputString = streamReader.readLine()) != null) {
            sb.append(inputString);
        }
        JSONObject responseJSONObj = new JSONObject(sb.toString());

        // Only "id" is mandatory. When "userId" is missing it becomes 0, and a missing glbId or
        // userMessage becomes an empty string.
        String id = responseJSONObj.getString("id");
        String glbId = responseJSONObj.optString("glbId");
        String userMessage = responseJSONObj.optString("userMessage");
        long userId = responseJSONObj.optLong("userId") ;
        return new LoginResponse(id,glbId,userId,userMessage);
    }

    public static LogoutResponse getLogoutResponse(@NonNull InputStream inputStream) throws IOException, JSONException {
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder responseStringBuilder = new StringBuilder();
        String inputString;
        while ((inputString = streamReader.readLine()) != null) {
            responseStringBuilder.append(inputString);
        }
        JSONObject responseJSONObj = new JSONObject(responseStringBuilder.toString());
        // When the key is absent or not an array, the result is null and an empty LogoutResponse
        // is returned. Otherwise each element is read as a string and added in array order.
        JSONArray array = responseJSONObj.optJSONArray("logoutURLs");
        LogoutResponse response = new LogoutResponse();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                response.addUrlServices(array.getString(i));
            }
        }
        return response ;
    }

    /**
     * Parses an {@link AuthenticationPayload} instance into a {@link JSONObject}, using the
     * following mask:
     *
     * {
     *     "payload" : {
     *        "email": "string",
     *        "password": "string",
     *        "serviceId": number (only if set)
     *     }
     * }
     */
    public static JSONObject getJSONObjectFromAuthenticationPayload(@NonNull AuthenticationPayload authenticationPayload) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject payloadJSONObj = new JSONObject();
        payloadJSONObj.put("email", authenticationPayload.getEmail());
        payloadJSONObj.put("password", authenticationPayload.getPassword());

        String serviceId = authenticationPayload.getServiceId();
        if (serviceId != null) {
            // A value of "123" is sent as the number 123. A non-numeric value makes
            // Integer.valueOf throw NumberFormatException, which is not declared here.
            payloadJSONObj.put("serviceId", Integer.valueOf(serviceId));
        }

        jsonObject.put("payload", payloadJSONObj);
        return jsonObject;
    }

    /**
     * Parses an {@link RegistrationPayload} instance into a {@link JSONObject}, using the
     * following mask:
     * {
     *     "user" : {
     *        "email": "string",
     *        "nome": "string",
     *        "senha": "string",
     *        "serviceId": number (only if set),
     *        "termsOfUse": bool
     *     }
     * }
     */
    public static JSONObject getJSONObjectFromRegistrationPayload(@NonNull RegistrationPayload registrationPayload) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        JSONObject payloadJSONObj = new JSONObject();
        payloadJSONObj.put("email", registrationPayload.getEmail());
        payloadJSONObj.put("nome", registrationPayload.getName());
        payloadJSONObj.put("senha", registrationPayload.getPassword());

        String serviceId = registrationPayload.getServiceId();
        if (serviceId != null) {
            payloadJSONObj.put("serviceId", Integer.valueOf(serviceId));
        }

        // Unlike serviceId, this flag is always written, as true or false.
        payloadJSONObj.put("termsOfUse", registrationPayload.hasTermsOfUse());

        jsonObject.put("user", payloadJSONObj);
        return jsonObject;
    }

    public static RemoteSettings parseRemoteSettings(@NonNull InputStream inputStream) throws IOException, JSONException, Version.InvalidVersionFormatException {
        BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder responseStringBuilder = new StringBuilder();
        String inputString;
        while ((inputString = streamReader.readLine()) != null) {
            responseStringBuilder.append(inputString);
        }
        JSONObject jsonObject = new JSONObject(responseStringBuilder.toString());

        // Both "minimum" and "horizon_enabled" are required. A malformed version string makes the
        // method throw Version.InvalidVersionFormatException.
        Version minVersion = Version.parseVersion(jsonObject.getString("minimum"));
        boolean horizonEnabled = jsonObject.getBoolean("horizon_enabled");

        // The response carries no Google flag, so the value comes from the RemoteSettings.empty
        // defaults.
        return new RemoteSettings(minVersion, horizonEnabled, RemoteSettings.empty.isGoogleEnabled());
    }
}
