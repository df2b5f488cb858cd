/*
 * Error payload mapped from JSON by Jackson, or built locally from an error type and an origin
 * code. The message comes only from the JSON key "mensagem", while the type and origin ints are
 * set through the two-argument constructor or the setters. Constant ints give the values: group
 * codes in thousands, standard HTTP status codes, and small origin ids.
 */
package br.com.ralratro.cartolafc.model.event.http;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON fields are skipped instead of making deserialization fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseErrorEvent {

    // Application
    public static final int APPLICATION_VERSION_CONTROL = 0;

    // Group Type
    public static final int GROUP_INFORMATIONAL = 1000;
    /**
     * Group codes are multiples of 1000, so they never collide with the three-digit status codes
     * below or with the single-digit ids.
     */
    public static final int GROUP_SUCCESS = 2000;
    public static final int GROUP_REDIRECT = 3000;
    public static final int GROUP_CLIENT = 4000;
    public static final int GROUP_SERVER = 5000;
    public static final int GENERIC = 6000;
    public static final int NETWORKING = 7000;
    public static final int CONVERT = 8000;

    // Networking
    public static final int ACCEPTED = 202;
    /**
     * Each value here matches the standard HTTP status code of the same meaning.
     */
    public static final int ALREADY_REPORTED = 208;
    public static final int AUTHORITATIVE_INFORMATION = 203;
    public static final int BAD_GATEWAY = 502;
    public static final int BAD_METHOD = 405;
    public static final int BAD_REQUEST = 400;
    public static final int CLIENT_CLOSED_REQUEST = 499;
    public static final int CONNECTION_CLOSED_WITHOUT_RESPONSE = 444;
    public static final int CONTINUE = 100;
    public static final int CONFLICT = 409;
    public static final int CREATED = 201;
    public static final int EXPECTATION_FAILED = 417;
    public static final int FAILED_DEPENDENCY = 424;
    public static final int FORBIDDEN = 403;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int GONE = 410;
    public static final int IM_USED = 226;
    public static final int INTERNAL_ERROR = 500;
    public static final int LENGTH_REQUIRED = 411;
    public static final int LOCKED = 423;
    public static final int MANY_REQUEST = 429;
    public static final int MISDIRECTED_REQUEST = 421;
    public static final int MULTI_STATUS = 207;
    public static final int MOVED_PERM = 301;
    public static final int MOVED_TEMP = 302;
    public static final int MULTIPLE_CHOICE = 300;
    public static final int NO_CONTENT = 204;
    public static final int NOT_ACCEPTABLE = 406;
    public static final int NOT_FOUND = 404;
    public static final int NOT_IMPLEMENTED = 501;
    public static final int NOT_MODIFIED = 304;
    public static final int OK = 200;
    public static final int PARTIAL_CONTENT = 206;
    public static final int PAYLOAD_TOO_LARGE = 413;
    public static final int PAYMENT_REQUIRED = 402;
    public static final int PRECONDITION_FAILED = 412;
    public static final int PRECONDITION_REQUIRED = 428;
    public static final int PROCESSING = 102;
    public static final int PROXY_AUTH_REQUIRED = 407;
    public static final int REQUEST_HEADER_FIELDS_LARGE = 431;
    public static final int REQUEST_RANGE_NOT_SATISFIABLE = 416;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int REQUEST_URI_TOO_LONG = 414;
    public static final int RESET_CONTENT = 205;

    public static final int SEE_OTHER = 303;
    public static final int SWITCHING_PROTOCOLS = 101;
    public static final int TEAPOT = 418;
    public static final int UNAVAILABLE = 503;
    public static final int UNAUTHORIZED = 401;
    public static final int UNAVAILABLE_REASONS = 451;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int UNSUPPORTED_MEDIA_TYPE = 415;
    public static final int UPGRADE_REQUIRED = 426;
    public static final int USE_PROXY = 305;
    public static final int VERSION = 505;

    /**
     * These single-digit ids form a separate range from the status codes and group codes.
     */
    public static final int REMOVE_LEAGUE_REACTIVATED = 3;
    public static final int REACTIVE_LEAGUE = 4;
    public static final int SCORED_ATHLETES = 5;
    public static final int MATCHES = 6;
    public static final int MATCHES_HISTORY = 7;
    public static final int MY_LEAGUES = 2;

    public static final int HOME_MY_TEAM = 1;

    /**
     * No setter exists, so Jackson writes this field directly because of the annotation.
     */
    @JsonProperty("mensagem")
    private String message;
    @Type
    private int errorType;
    @Origin
    private int origin;

    public BaseErrorEvent() {
        // Empty constructor required for Json Converter
    }

    /**
     * Built this way, the event has no message and getMessage returns null.
     */
    public BaseErrorEvent(@Type int type, @Origin int origin) {
        this.errorType = type;
        this.origin = origin;
    }

    @Type
    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(@Type int errorType) {
        this.errorType = errorType;
    }

    @Origin
    public int getOrigin() {
        return origin;
    }

    public void setOrigin(@Origin int origin) {
        this.origin = origin;
    }

    public String getMessage() {
        return message;
    }

    /**
     * A marker annotation with no members, target or retention declared, so it has the default
     * class retention and nothing in the shown code checks the ints it marks.
     */
    public @interface Type {

    }

    public @interface Origin {

    }
}
