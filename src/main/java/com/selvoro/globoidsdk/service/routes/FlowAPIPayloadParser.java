/*
 * Converts JSON between the SDK's model objects and the flow API. The stream readers and the parse
 * and get*FromResponseContent methods turn response bodies into users, login and logout results,
 * filled and missing user data, addresses, city lists, street types and remote settings; the
 * getJSONObjectFrom* writers build request bodies from authentication, registration and
 * enhancement payloads. Each InputStream reader first passes through getJSONObjectFromInputStream,
 * which buffers the whole body before parsing. All methods are static and keep no state, so they
 * can be called in any order. A required key that is absent surfaces as a JSONException from the
 * org.json get* calls, while opt*, optJSONArray and has checks mark the gaps that are tolerated.
 */
package com.selvoro.globoidsdk.service.routes;

import com.selvoro.globoidsdk.model.Address;
import com.selvoro.globoidsdk.model.City;
import com.selvoro.globoidsdk.model.FulfilledUserData;
import com.selvoro.globoidsdk.model.GloboUser;
import com.selvoro.globoidsdk.model.LoginResponse;
import com.selvoro.globoidsdk.model.LogoutResponse;
import com.selvoro.globoidsdk.model.Phone;
import com.selvoro.globoidsdk.model.RemoteSettings;
import com.selvoro.globoidsdk.model.UserData;
import com.selvoro.globoidsdk.model.Version;
import com.selvoro.globoidsdk.util.FlowAPIDateFormat;
import com.google.android.gms.common.util.Strings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlowAPIPayloadParser {
    /**
     * getString and getJSONObject throw when a key is missing. The opt* calls fall back to 0 or an
     * empty string. Because of this, "phone" and its three fields are required, while "id",
     * "obdeRix" and "glbId" are optional.
     */
    public static GloboUser getGloboUserFromStream(InputStream stream) throws IOException, JSONException {
        JSONObject object = getJSONObjectFromInputStream(stream);
        long id = object.optLong("id");
        String obdeRix = object.optString("obdeRix");
        String fullName = object.getString("name");
        String email = object.optString("glbId");
        String pictureUrl = object.getString("photoURL");
        String sendEmail = object.getString("email");
        String gender = object.getString("gender");
        JSONObject phoneImputStream = object.getJSONObject("phone");
        String areaCode = phoneImputStream.getString("areaCode");
        String phoneNumber = phoneImputStream.getString("phoneNumber");
        boolean phoneConfirmed = phoneImputStream.getBoolean("confirmed");
        Phone phone = new Phone(areaCode, phoneNumber, phoneConfirmed);
        String birthdate = object.getString("birthdate");
        // Stays null when the birthdate text does not parse with FlowAPIDateFormat, and the
        // GloboUser is still built with a null birthdate.
        Date formattedBirthdate = null;

        try {
            formattedBirthdate = FlowAPIDateFormat.getInstance().parse(birthdate);
        } catch (ParseException e) {
        }

        return new GloboUser(fullName, sendEmail, email, pictureUrl, gender, id, obdeRix, phone, formattedBirthdate);
    }

    /**
     * The "pending" key is required, so a body without it throws JSONException rather than reading
     * as false.
     */
    public static boolean getPendingStatusFromStream(InputStream stream) throws IOException, JSONException {
        JSONObject object = getJSONObjectFromInputStream(stream);
        return object.getBoolean("pending");
    }

    /**
     * Only "id", used as the token, is required; "glbId" becomes the response's obdeRix, and an
     * absent userId or userMessage falls back to 0 or an empty string.
     */
    public static LoginResponse getLoginResponseFromStream(InputStream stream) throws IOException, JSONException {
        JSONObject object = getJSONObjectFromInputStream(stream);
        String token = object.getString("id");
        String obdeRix = object.optString("glbId");
        String userMessage = object.optString("userMessage");
        long userId = object.optLong("userId");

        return new LoginResponse(token, obdeRix, userId, userMessage);
    }

    public static LogoutResponse getLogoutResponse(InputStream stream) throws IOException, JSONException {
        JSONObject jsonObject = getJSONObjectFromInputStream(stream);
        // optJSONArray returns null when "logoutURLs" is absent or not an array, so the response
        // then comes back with no URLs instead of failing.
        JSONArray array = jsonObject.optJSONArray("logoutURLs");
        LogoutResponse logoutResponse = new LogoutResponse();

        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                logoutResponse.addUrlServices(array.getString(i));
            }
        }

        return logoutResponse;
    }

    /**
     * Both "filled" and "missing" must be present arrays. Entries for which UserData.fromString
     * returns null are skipped, so either list can end up shorter than its JSON array.
     */
    public static FulfilledUserData getFulfilledUserDataFromStream(InputStream stream) throws IOException, JSONException {
        JSONObject object = getJSONObjectFromInputStream(stream);
        JSONArray filledArray = object.getJSONArray("filled");
        List<UserData> filled = new ArrayList<>();

        for (int i = 0; i < filledArray.length(); i++) {
            UserData userData = UserData.fromString(filledArray.getString(i));

            if (userData != null) {
                filled.add(userData);
            }
        }

        JSONArray missingArray = object.getJSONArray("missing");
        List<UserData> missing = new ArrayList<>();

        for (int i = 0; i < missingArray.length(); i++) {
            UserData userData = UserData.fromString(missingArray.getString(i));

            if (userData != null) {
                missing.add(userData);
            }
        }

        return new FulfilledUserData(filled, missing);
    }

    /**
     * Every key is required here, including the nested "cidade", "estado" and "pais" objects, and
     * the three nested objects are flattened into one City. The ids are read with getInt, so they
     * must be numeric.
     */
    public static Address getAddressFromResponseContent(String content) throws JSONException {
        JSONObject jsonObject = new JSONObject(content);
        String id = jsonObject.getString("id");
        String type = jsonObject.getString("tipoLogradouro");
        String street = jsonObject.getString("logradouroSimples");
        String neighborhood = jsonObject.getString("bairro");

        int cityId = jsonObject.getJSONObject("cidade").getInt("id");
        String cityName = jsonObject.getJSONObject("cidade").getString("nome");

        int regionId = jsonObject.getJSONObject("estado").getInt("id");
        String regionName = jsonObject.getJSONObject("estado").getString("nome");
        String regionAcronym = jsonObject.getJSONObject("estado").getString("sigla");

        int countryId = jsonObject.getJSONObject("pais").getInt("id");
        String countryName = jsonObject.getJSONObject("pais").getString("nome");

        City city = new City(cityId, cityName, regionId, regionName, regionAcronym, countryId, countryName);

        return new Address(id, type, street, neighborhood, city);
    }

    /**
     * The body must be a top-level JSON array of city objects with the same nested "estado" and
     * "pais" shape that getAddressFromResponseContent reads. A JSONException from any element
     * aborts the whole list.
     */
    public static CityListResponse getCityListResponse(final String content) throws JSONException {
        final JSONArray cities = new JSONArray(content);

        // The double-brace initializer creates an anonymous ArrayList subclass whose instance
        // initializer fills it; cities is final so that initializer can capture it.
        ArrayList<City> list = new ArrayList<City>() {{
            for (int i = 0; i < cities.length(); i++) {
                JSONObject jsonObject = cities.getJSONObject(i);
                int cityId = jsonObject.getInt("id");
                String cityName = jsonObject.getString("nome");
                int regionId = jsonObject.getJSONObject("estado").getInt("id");
                String regionName = jsonObject.getJSONObject("estado").getString("nome");
                String regionAcronym = jsonObject.getJSONObject("estado").getString("sigla");
                int countryId = jsonObject.getJSONObject("pais").getInt("id");
                String countryName = jsonObject.getJSONObject("pais").getString("nome");

                City city = new City(cityId, cityName, regionId, regionName, regionAcronym, countryId, countryName);

                add(city);
            }
        }};

        return new CityListResponse(list);
    }

    /**
     * putOpt leaves out a top-level key whose value is null, so absent birth date, gender or CPF
     * are not sent. The nested phone, address and facebook objects are never null and are always
     * sent; inside them, put with a null value removes the name, so only the non-null inner fields
     * appear.
     */
    public static JSONObject getJSONObjectFromUserDataEnhancementPayload(final UserDataEnhancementPayload payload) throws JSONException {
        return new JSONObject(){{
            putOpt("birth_date", payload.getBirthDate());
            putOpt("gender", payload.getGender());
            putOpt("cpf", payload.getCPF());

            putOpt("phone", new JSONObject() {{
                put("area_code", payload.getPhoneAreaCode());
                put("number", payload.getPhoneNumber());
            }});

            putOpt("address", new JSONObject() {{
                put("street_address", payload.getStreetAddress());
                put("type", payload.getAddressType());
                put("number", payload.getAddressNumber());
                put("neighborhood", payload.getStreetNeighborhood());
                put("complements", payload.getAddressComplements());
                put("postal_code", payload.getStreetPostalCode());
                put("city_id", payload.getCityId());
                put("region_id", payload.getRegionId());
                put("country_id", payload.getCountryId());
            }});

            putOpt("facebook", new JSONObject(){{
                put("access_token", payload.getFacebookAccessToken());
                put("app_id", payload.getFacebookAppId());
                try {
                    // service_id is sent as a number. If the id text is null or not an integer,
                    // parseInt throws, the trace is printed and the key is left out. For example,
                    // "123" gives 123, while "abc" gives no service_id.
                    put("service_id", Integer.parseInt(payload.getFacebookServiceId()));
                }catch (Exception e){
                    e.printStackTrace();
                }
            }});
        }};
    }

    /**
     * Wraps email and password under "payload". serviceId is converted from text to an Integer
     * only when it is non-null, so "12" is sent as 12; non-numeric text throws
     * NumberFormatException.
     */
    public static JSONObject getJSONObjectFromAuthenticationPayload(final AuthenticationPayload payload) throws JSONException {
        JSONObject returnedPayload = new JSONObject();
        JSONObject user = new JSONObject();

        user.put("email", payload.getEmail());
        user.put("password", payload.getPassword());
        String serviceId = payload.getServiceId();

        if (serviceId != null){
            user.put("serviceId", Integer.valueOf(serviceId));
        }

        returnedPayload.put("payload", user);

        return returnedPayload;
    }

    /**
     * Builds the registration body under "user" with the server's Portuguese key names. serviceId
     * has no null check here, so a null or non-numeric id makes Integer.valueOf throw
     * NumberFormatException.
     */
    public static JSONObject getJSONObjectFromRegistrationPayload(final RegistrationPayload registrationPayload) throws JSONException {
        JSONObject returnedPayload = new JSONObject();
        JSONObject user = new JSONObject();

        user.put("email", registrationPayload.getEmail());
        user.put("nome", registrationPayload.getName());
        user.put("senha", registrationPayload.getPassword());
        user.put("serviceId", Integer.valueOf(registrationPayload.getServiceId()));
        user.put("termsOfUse", registrationPayload.hasTermsOfUse());

        //Optional fields
        user.put("nascimento", getBirthDate(registrationPayload));
        // Like "nascimento", these go through put, so a null from the payload removes the key and
        // an unset optional value is simply absent from the body.
        user.put("sexo", registrationPayload.getGender());
        user.put("cpfCnpj", registrationPayload.getCPF());

        // The phone object is added only when hasPhone is true, and the address object below only
        // when hasAddress is true.
        if (registrationPayload.hasPhone()) {
            user.put("telefone", new JSONObject() {{
                put("dddCelular", registrationPayload.getPhoneAreaCode());
                put("celular", registrationPayload.getPhoneNumber());
            }});
        }

        if (registrationPayload.hasAddress()) {
            user.put("endereco", new JSONObject() {{
                // With a city, the same three payload ids are written in several places: "cidade"
                // nests its own "pais" and an "estado" that nests "pais" again, and sibling
                // "estado" and "pais" objects sit beside it.
                if (registrationPayload.hasCity()) {
                    put("cidade", new JSONObject() {{
                        put("id", registrationPayload.getCityId());

                        put("pais", new JSONObject() {{
                            put("id", registrationPayload.getCountryId());
                        }});

                        put("estado", new JSONObject() {{
                            put("id", registrationPayload.getRegionId());

                            put("pais", new JSONObject() {{
                                put("id", registrationPayload.getCountryId());
                            }});
                        }});
                    }});

                    put("estado", new JSONObject() {{
                        put("id", registrationPayload.getRegionId());

                        put("pais", new JSONObject() {{
                            put("id", registrationPayload.getCountryId());
                        }});
                    }});

                    put("pais", new JSONObject() {{
                        put("id", registrationPayload.getCountryId());
                    }});
                }

                // These street-level keys are sent whether or not a city is present, and the
                // postal code fills both "id" and "cep".
                put("id", registrationPayload.getStreetPostalCode());
                put("logradouro", registrationPayload.getStreetAddress());
                put("tipoLogradouro", registrationPayload.getAddressType());
                put("bairro", registrationPayload.getStreetNeighborhood());
                put("numero", registrationPayload.getAddressNumber());
                put("complemento", registrationPayload.getAddressComplements());
                put("cep", registrationPayload.getStreetPostalCode());
            }});
        }

        returnedPayload.put("user", user);

        return returnedPayload;
    }

    /**
     * Returns null for a blank birthdate, so the "nascimento" key is dropped. Otherwise every
     * hyphen is removed, so "12-34-56" becomes "123456".
     */
    private static String getBirthDate(RegistrationPayload payload) {
        return Strings.isEmptyOrWhitespace(payload.getBirthDate()) ? null :
                payload.getBirthDate().replace("-", "");
    }

    /**
     * Each key falls back to the matching value of RemoteSettings.empty when it is absent, so an
     * empty object gives all defaults. A "minimum" that is present but rejected by
     * Version.parseVersion throws InvalidVersionFormatException and does not fall back.
     */
    public static RemoteSettings parseRemoteSettings(InputStream stream) throws IOException, JSONException, Version.InvalidVersionFormatException {
        JSONObject object = getJSONObjectFromInputStream(stream);

        Version minimum = object.has("minimum") ?
                Version.parseVersion(object.getString("minimum")) : RemoteSettings.empty.minimumVersion();

        boolean horizonEnabled = object.has("horizon_enabled") ?
                object.getBoolean("horizon_enabled") : RemoteSettings.empty.isHorizonEnabled();

        boolean googleEnabled = object.has("google_enabled") ?
                object.getBoolean("google_enabled") : RemoteSettings.empty.isGoogleEnabled();

        return new RemoteSettings(minimum, horizonEnabled, googleEnabled);
    }

    /**
     * Expects an object with a "types" array and returns its strings in array order. The list is
     * filled inside a double-brace initializer, so a JSONException propagates out of the anonymous
     * subclass's construction.
     */
    public static List<String> parseStreetAddressTypes(String content) throws JSONException {
        return new ArrayList<String>(){{
            JSONArray jsonArray = new JSONObject(content).getJSONArray("types");

            for (int i = 0; i < jsonArray.length(); i ++){
                add(jsonArray.getString(i));
            }
        }};
    }

    /**
     * Reads the stream to its end with the platform default charset and joins the lines without
     * their line breaks. The reader and stream are not closed here, so the caller keeps ownership
     * of the stream.
     */
    private static JSONObject getJSONObjectFromInputStream(InputStream stream) throws IOException, JSONException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder sb = new StringBuilder();
        String line = null;

        while ((line = reader.readLine()) != null) {
            sb.append(line);
        }

        // The body must be a JSON object; an empty body or a top-level array throws JSONException.
        return new JSONObject(sb.toString());
    }
}
