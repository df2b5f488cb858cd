/*
 * Describes an error with two int codes and a text message, and is shaped for Jackson: only the
 * message is mapped to JSON, while errorType and origin are set in code through the constructors
 * or setters. errorType may take any constant listed in the Type annotation, which covers
 * HTTP-style statuses, group codes and feature codes; origin is narrowed by the Origin annotation
 * to NONE and the HTTP-style statuses. After Jackson builds an instance, both codes hold 0, which
 * matches none of the constants, until a caller assigns them.
 */
package br.com.ralratro.cartolafc.model.event;

import android.support.annotation.IntDef;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Unknown JSON keys are skipped rather than failing deserialisation, so a body with fields beyond
 * the message still maps onto this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseErrorEvent {

    //region CONSTANTS
    public static final int NONE = -1;

    /**
     * Codes from 100 to 599 reuse HTTP status numbers under matching names, ordered by hundreds;
     * NONE, just above, is -1 and marks that no code applies.
     */
    public static final int CONTINUE = 100;
    public static final int SWITCHING_PROTOCOLS = 101;
    public static final int PROCESSING = 102;

    public static final int OK = 200;
    public static final int CREATED = 201;
    public static final int ACCEPTED = 202;
    public static final int AUTHORITATIVE_INFORMATION = 203;
    public static final int NO_CONTENT = 204;
    public static final int RESET_CONTENT = 205;
    public static final int PARTIAL_CONTENT = 206;
    public static final int MULTI_STATUS = 207;
    public static final int ALREADY_REPORTED = 208;
    public static final int IM_USED = 226;

    public static final int MULTIPLE_CHOICE = 300;
    public static final int MOVED_PERM = 301;
    public static final int MOVED_TEMP = 302;
    public static final int SEE_OTHER = 303;
    public static final int NOT_MODIFIED = 304;
    public static final int USE_PROXY = 305;

    public static final int BAD_REQUEST = 400;
    public static final int UNAUTHORIZED = 401;
    public static final int PAYMENT_REQUIRED = 402;
    public static final int FORBIDDEN = 403;
    public static final int NOT_FOUND = 404;
    public static final int BAD_METHOD = 405;
    public static final int NOT_ACCEPTABLE = 406;
    public static final int PROXY_AUTH_REQUIRED = 407;
    public static final int REQUEST_TIMEOUT = 408;
    public static final int CONFLICT = 409;
    public static final int GONE = 410;
    public static final int LENGTH_REQUIRED = 411;
    public static final int PRECONDITION_FAILED = 412;
    public static final int PAYLOAD_TOO_LARGE = 413;
    public static final int REQUEST_URI_TOO_LONG = 414;
    public static final int UNSUPPORTED_MEDIA_TYPE = 415;
    public static final int REQUEST_RANGE_NOT_SATISFIABLE = 416;
    public static final int EXPECTATION_FAILED = 417;
    public static final int TEAPOT = 418;
    public static final int MISDIRECTED_REQUEST = 421;
    public static final int UNPROCESSABLE_ENTITY = 422;
    public static final int LOCKED = 423;
    public static final int FAILED_DEPENDENCY = 424;
    public static final int UPGRADE_REQUIRED = 426;
    public static final int PRECONDITION_REQUIRED = 428;
    public static final int TOO_MANY_REQUEST = 429;
    public static final int REQUEST_HEADER_FIELDS_LARGE = 431;
    public static final int CLIENT_CLOSED_REQUEST = 499;

    public static final int INTERNAL_ERROR = 500;
    public static final int NOT_IMPLEMENTED = 501;
    public static final int BAD_GATEWAY = 502;
    public static final int UNAVAILABLE = 503;
    public static final int GATEWAY_TIMEOUT = 504;
    public static final int VERSION = 505;

    /**
     * These two are listed after the 5xx block, yet both numbers fall in the 400s, so any grouping
     * by hundreds places them with the client errors.
     */
    public static final int UNAVAILABLE_REASONS = 451;
    public static final int CONNECTION_CLOSED_WITHOUT_RESPONSE = 444;

    //region - Main
    public static final int GROUP_INFORMATIONAL = 1000;
    /**
     * Group codes are the HTTP hundreds times ten, from GROUP_INFORMATIONAL at 1000 up to
     * GROUP_SERVER at 5000; GENERIC, NETWORKING and CONVERT continue the thousands at 6000 to
     * 8000, all below the five-digit feature codes.
     */
    public static final int GROUP_SUCCESS = 2000;
    public static final int GROUP_REDIRECT = 3000;
    public static final int GROUP_CLIENT = 4000;
    public static final int GROUP_SERVER = 5000;
    public static final int GENERIC = 6000;
    public static final int NETWORKING = 7000;
    public static final int CONVERT = 8000;
    //endregion

    //region - Feature

    //region - Competition
    public static final int LEAVE_SPONSOR_RECOVER = 10260;
    public static final int LEAVE_SPONSOR_UPDATE = 10261;
    /**
     * Every constant here must keep a distinct value: callers compare plain ints, so two names
     * sharing a number could not be told apart.
     */
    public static final int MANAGE_PARTICIPANTS = 10250;
    public static final int MANAGE_PARTICIPANTS_BAN = 10251;
    public static final int POST_ROUND = 10240;
    /**
     * Feature codes use a base ending in 0 with related codes counting up by one from it, as
     * TEAM_DETAILS 10090 and TEAM_DETAILS_CHANGE_ROUND 10091 show.
     */
    public static final int TEAM_DETAILS = 10090;
    public static final int TEAM_DETAILS_CHANGE_ROUND = 10091;

    /**
     * SPONSOR_LEAGUE at 10020 sits numerically between MY_LEAGUES 10010 and
     * MY_LEAGUES_TO_BE_REACTIVATED 10030, so regions do not own contiguous number blocks.
     */
    public static final int SPONSOR_LEAGUE = 10020;
    //endregion

    //region - Catch-All
    public static final int MARKET = 10230;
    public static final int MAINTENANCE = 10220;
    public static final int DASHBOARD = 10210;
    public static final int SPLASH = 10190;
    public static final int FRIENDS = 10180;
    public static final int ATHLETES_DETAILS_MATCHES_HISTORY = 10170;
    public static final int MATCHES = 10160;
    public static final int SCORED_ATHLETES = 10150;
    public static final int LINE_UP = 10140;
    /**
     * LINE_UP_MOUNTING is LINE_UP (10140) plus one, the same base-plus-offset scheme; the other
     * catch-all codes are distinct multiples of ten from 10150 to 10230.
     */
    public static final int LINE_UP_MOUNTING = 10141;

    //endregion

    //region - Classic League
    public static final int CLASSIC_LEAGUE_CREATION = 100511;
    /**
     * The six-digit codes here append one more digit to a five-digit value, 10051 followed by 1 to
     * 4, giving 100511 to 100514, so they never equal any five-digit code.
     */
    public static final int CLASSIC_LEAGUE_UPDATING = 100512;
    public static final int CLASSIC_LEAGUE_NAME_VALIDATION = 100513;
    public static final int CLASSIC_LEAGUE_NAME_VALIDATION_AND_CONCLUDE = 100514;

    /**
     * CLASSIC_LEAGUE is the base 10050, and its seven related codes run from 10051 to 10057.
     */
    public static final int CLASSIC_LEAGUE = 10050;
    public static final int CLASSIC_LEAGUE_LEAVE = 10051;
    public static final int CLASSIC_LEAGUE_PARTICIPATE = 10052;
    public static final int CLASSIC_LEAGUE_ACCEPT_INVITATION = 10053;
    public static final int CLASSIC_LEAGUE_DECLINE_INVITATION = 10054;
    public static final int CLASSIC_LEAGUE_REQUEST = 10055;
    public static final int CLASSIC_LEAGUE_LIMIT_ACCEPT_INVITATION = 10056;
    public static final int CLASSIC_LEAGUE_CHANGE_RANKING_ORDER = 10057;

    //endregion

    //region - Knockout League
    public static final int KNOCKOUT_LEAGUE = 10060;
    /**
     * Knockout codes follow the same scheme: base 10060 just above, with actions from 10061 to
     * 10065.
     */
    public static final int KNOCKOUT_LEAGUE_LEAVE = 10061;
    public static final int KNOCKOUT_LEAGUE_ACCEPT_INVITE = 10062;
    public static final int KNOCKOUT_LEAGUE_DECLINE_INVITE = 10063;
    public static final int KNOCKOUT_LEAGUE_PARTICIPATE = 10064;
    public static final int KNOCKOUT_LEAGUE_REQUEST_INVITE = 10065;

    /**
     * The creation code 100621 extends 10062, and the four step-one codes 100611 to 100614 extend
     * 10061, mirroring the six-digit classic league codes.
     */
    public static final int KNOCKOUT_LEAGUE_STEP_TWO_CREATION = 100621;

    public static final int KNOCKOUT_LEAGUE_STEP_ONE_UPDATING = 100611;
    public static final int KNOCKOUT_LEAGUE_STEP_ONE_ROUND = 100612;
    public static final int KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION = 100613;
    public static final int KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION_AND_CONCLUDE = 100614;

    //endregion

    //region - Invites
    public static final int LEAGUES_INVITE_ACCEPT_INVITE = 100711;
    /**
     * Invite answer codes 100711 to 100714 extend 10071 with a trailing 1 to 4; the accept and
     * decline pairs for leagues and head-to-head differ only in that last digit.
     */
    public static final int LEAGUES_INVITE_DECLINE_INVITE = 100712;

    public static final int HEAD_TO_HEAD_INVITE_ACCEPT_INVITE = 100713;
    public static final int HEAD_TO_HEAD_INVITE_DECLINE_INVITE = 100714;
    //endregion

    //region - League Search
    public static final int LEAGUE_SEARCH = 10040;
    /**
     * League search has its base 10040 just above, with related codes running from 10041 to 10044.
     */
    public static final int LEAGUE_SEARCH_PARTICIPATE = 10041;
    public static final int LEAGUE_SEARCH_REQUEST = 10042;
    public static final int LEAGUE_SEARCH_INVITATION_ACCEPT = 10043;
    public static final int LEAGUE_SEARCH_INVITATION_DECLINE = 10044;
    //endregion

    //region - My Leagues
    public static final int MY_LEAGUES = 10010;
    /**
     * MY_LEAGUES_TO_BE_REACTIVATED is a second base, 10030, with its two related codes at 10031
     * and 10032.
     */
    public static final int MY_LEAGUES_TO_BE_REACTIVATED = 10030;
    public static final int MY_LEAGUES_REACTIVATE = 10031;
    public static final int MY_LEAGUES_REACTIVATE_REMOVE = 10032;
    //endregion

    //region - Pending Invitations
    public static final int PENDING_INVITES = 10070;
    /**
     * Pending invites use the base 10070 above, with accept at 10071 and decline at 10072.
     */
    public static final int PENDING_INVITES_INVITATION_ACCEPT = 10071;
    public static final int PENDING_INVITES_INVITATION_DECLINE = 10072;
    //endregion

    public static final int SETTINGS_LEAGUE_EXCLUDE = 10080;

    //region - Team Sponsor Registration
    public static final int TEAM_SPONSOR_REGISTRATION_EDITORIAL_LIST = 10120;
    /**
     * Sponsor registration uses the base 10120 above, with three related codes from 10121 to
     * 10123.
     */
    public static final int TEAM_SPONSOR_REGISTRATION_CREATE_TEAM = 10121;
    public static final int TEAM_SPONSOR_REGISTRATION_UPDATE_TEAM = 10122;
    public static final int TEAM_SPONSOR_REGISTRATION_UPDATE_SPONSORS = 10123;

    //endregion

    //region - Team Selection
    public static final int TEAMS_SELECTION_FACEBOOK = 10131;
    /**
     * Team selection codes start at 10131; no constant takes the 10130 base.
     */
    public static final int TEAMS_SELECTION_SEARCH = 10132;
    public static final int TEAMS_SELECTION_INVITE = 10133;
    //endregion

    //region - Team User Registration
    public static final int TEAM_USER_REGISTRATION_NAME_VALIDATION = 10111;
    /**
     * User registration codes likewise run from 10111 to 10114 without a 10110 base.
     */
    public static final int TEAM_USER_REGISTRATION_NAME_VALIDATION_THEN_NEXT_STEP = 10112;
    public static final int TEAM_USER_REGISTRATION_CLUB_LIST = 10113;
    public static final int TEAM_USER_REGISTRATION_UPDATE_TEAM = 10114;
    //endregion

    //region - Clubs Comparison
    public static final int CLUBS_COMPARISON = 10280;
    /**
     * The refresh code is CLUBS_COMPARISON plus one.
     */
    public static final int CLUBS_COMPARISON_REFRESH = 10281;
    //endregion

    //region - Award Final Sequence
    public static final int FINISHED_COMPETITIONS = 10290;
    //endregion

    //endregion

    //endregion


    //region ANNOTATIONS
    @IntDef({NONE, CONTINUE, SWITCHING_PROTOCOLS, PROCESSING, OK, CREATED, ACCEPTED, AUTHORITATIVE_INFORMATION,
            NO_CONTENT, RESET_CONTENT, PARTIAL_CONTENT, MULTI_STATUS, ALREADY_REPORTED, IM_USED, MULTIPLE_CHOICE,
            MOVED_PERM, MOVED_TEMP, SEE_OTHER, NOT_MODIFIED, USE_PROXY, BAD_REQUEST, UNAUTHORIZED,
            PAYMENT_REQUIRED, FORBIDDEN, NOT_FOUND, BAD_METHOD, NOT_ACCEPTABLE, PROXY_AUTH_REQUIRED, REQUEST_TIMEOUT, CONFLICT,
            GONE, LENGTH_REQUIRED, PRECONDITION_FAILED, PAYLOAD_TOO_LARGE, REQUEST_URI_TOO_LONG, UNSUPPORTED_MEDIA_TYPE, REQUEST_RANGE_NOT_SATISFIABLE,
            EXPECTATION_FAILED, TEAPOT, MISDIRECTED_REQUEST, UNPROCESSABLE_ENTITY, LOCKED, FAILED_DEPENDENCY, UPGRADE_REQUIRED,
            PRECONDITION_REQUIRED, TOO_MANY_REQUEST, REQUEST_HEADER_FIELDS_LARGE, CLIENT_CLOSED_REQUEST, INTERNAL_ERROR,
            NOT_IMPLEMENTED, BAD_GATEWAY, UNAVAILABLE, GATEWAY_TIMEOUT, VERSION, UNAVAILABLE_REASONS, CONNECTION_CLOSED_WITHOUT_RESPONSE,
            GROUP_INFORMATIONAL, GROUP_SUCCESS, GROUP_REDIRECT, GROUP_CLIENT, GROUP_SERVER, GENERIC, NETWORKING, CONVERT,
            LEAVE_SPONSOR_RECOVER, LEAVE_SPONSOR_UPDATE, MANAGE_PARTICIPANTS, MANAGE_PARTICIPANTS_BAN, POST_ROUND,
            TEAM_DETAILS, TEAM_DETAILS_CHANGE_ROUND, SPONSOR_LEAGUE, MARKET, MAINTENANCE, DASHBOARD, SPLASH, FRIENDS, ATHLETES_DETAILS_MATCHES_HISTORY, MATCHES,
            SCORED_ATHLETES, LINE_UP, LINE_UP_MOUNTING, CLASSIC_LEAGUE_CREATION, CLASSIC_LEAGUE_UPDATING, CLASSIC_LEAGUE_NAME_VALIDATION,
            CLASSIC_LEAGUE_NAME_VALIDATION_AND_CONCLUDE, CLASSIC_LEAGUE, CLASSIC_LEAGUE_LEAVE, CLASSIC_LEAGUE_PARTICIPATE,
            CLASSIC_LEAGUE_ACCEPT_INVITATION, CLASSIC_LEAGUE_DECLINE_INVITATION, CLASSIC_LEAGUE_REQUEST,
            CLASSIC_LEAGUE_LIMIT_ACCEPT_INVITATION, CLASSIC_LEAGUE_CHANGE_RANKING_ORDER, KNOCKOUT_LEAGUE,
            KNOCKOUT_LEAGUE_LEAVE, KNOCKOUT_LEAGUE_ACCEPT_INVITE, KNOCKOUT_LEAGUE_DECLINE_INVITE,
            KNOCKOUT_LEAGUE_PARTICIPATE, KNOCKOUT_LEAGUE_REQUEST_INVITE, KNOCKOUT_LEAGUE_STEP_TWO_CREATION,
            KNOCKOUT_LEAGUE_STEP_ONE_UPDATING, KNOCKOUT_LEAGUE_STEP_ONE_ROUND, KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION,
            KNOCKOUT_LEAGUE_STEP_ONE_NAME_VALIDATION_AND_CONCLUDE, LEAGUES_INVITE_ACCEPT_INVITE,
            LEAGUES_INVITE_DECLINE_INVITE, HEAD_TO_HEAD_INVITE_ACCEPT_INVITE, HEAD_TO_HEAD_INVITE_DECLINE_INVITE, LEAGUE_SEARCH,
            LEAGUE_SEARCH_PARTICIPATE, LEAGUE_SEARCH_REQUEST, LEAGUE_SEARCH_INVITATION_ACCEPT, LEAGUE_SEARCH_INVITATION_DECLINE,
            MY_LEAGUES, MY_LEAGUES_TO_BE_REACTIVATED, MY_LEAGUES_REACTIVATE, MY_LEAGUES_REACTIVATE_REMOVE, PENDING_INVITES,
            PENDING_INVITES_INVITATION_ACCEPT, PENDING_INVITES_INVITATION_DECLINE,
            SETTINGS_LEAGUE_EXCLUDE, TEAM_SPONSOR_REGISTRATION_EDITORIAL_LIST, TEAM_SPONSOR_REGISTRATION_CREATE_TEAM,
            TEAM_SPONSOR_REGISTRATION_UPDATE_TEAM, TEAM_SPONSOR_REGISTRATION_UPDATE_SPONSORS, TEAMS_SELECTION_FACEBOOK,
            TEAMS_SELECTION_SEARCH, TEAMS_SELECTION_INVITE, TEAM_USER_REGISTRATION_NAME_VALIDATION,
            TEAM_USER_REGISTRATION_NAME_VALIDATION_THEN_NEXT_STEP, TEAM_USER_REGISTRATION_CLUB_LIST, TEAM_USER_REGISTRATION_UPDATE_TEAM,
            CLUBS_COMPARISON, CLUBS_COMPARISON_REFRESH, FINISHED_COMPETITIONS})
    public @interface Type {
    }

    /**
     * Origin lists NONE and the HTTP-style statuses only, leaving out the group and feature codes,
     * while Type above lists every constant declared here. A new constant must be added to Type's
     * list, and to this one as well when it is an HTTP-style status, or lint will flag its use
     * under the annotation.
     */
    @IntDef({NONE, CONTINUE, SWITCHING_PROTOCOLS, PROCESSING, OK, CREATED, ACCEPTED, AUTHORITATIVE_INFORMATION,
            NO_CONTENT, RESET_CONTENT, PARTIAL_CONTENT, MULTI_STATUS, ALREADY_REPORTED, IM_USED, MULTIPLE_CHOICE,
            MOVED_PERM, MOVED_TEMP, SEE_OTHER, NOT_MODIFIED, USE_PROXY, BAD_REQUEST, UNAUTHORIZED,
            PAYMENT_REQUIRED, FORBIDDEN, NOT_FOUND, BAD_METHOD, NOT_ACCEPTABLE, PROXY_AUTH_REQUIRED, REQUEST_TIMEOUT, CONFLICT,
            GONE, LENGTH_REQUIRED, PRECONDITION_FAILED, PAYLOAD_TOO_LARGE, REQUEST_URI_TOO_LONG, UNSUPPORTED_MEDIA_TYPE, REQUEST_RANGE_NOT_SATISFIABLE,
            EXPECTATION_FAILED, TEAPOT, MISDIRECTED_REQUEST, UNPROCESSABLE_ENTITY, LOCKED, FAILED_DEPENDENCY, UPGRADE_REQUIRED,
            PRECONDITION_REQUIRED, TOO_MANY_REQUEST, REQUEST_HEADER_FIELDS_LARGE, CLIENT_CLOSED_REQUEST, INTERNAL_ERROR,
            NOT_IMPLEMENTED, BAD_GATEWAY, UNAVAILABLE, GATEWAY_TIMEOUT, VERSION, UNAVAILABLE_REASONS, CONNECTION_CLOSED_WITHOUT_RESPONSE})
    public @interface Origin {
    }
    //endregion


    //region ATTRIBUTES
    @JsonIgnore
    private @Type
    int errorType;
    /**
     * Like errorType above, origin is excluded from JSON in both directions, so Jackson never
     * reads or writes it; its field default 0 is neither NONE nor a listed status.
     */
    @JsonIgnore
    private @Origin
    int origin;
    /**
     * Bound to the JSON key mensagem, the only value Jackson maps for this class; when the key is
     * absent, the message stays null.
     */
    @JsonProperty("mensagem")
    private String message;
    //endregion


    //region CONSTRUCTORS
    public BaseErrorEvent() {
    }

    /**
     * Sets only the type, so origin keeps the default 0.
     */
    public BaseErrorEvent(@Type int errorType) {
        this.errorType = errorType;
    }

    public BaseErrorEvent(@Type int errorType, @Origin int origin) {
        this.errorType = errorType;
        this.origin = origin;
    }
    //endregion


    //region GETTERS AND SETTERS
    public
    @Type
    int getErrorType() {
        return errorType;
    }

    public void setErrorType(
            @Type
            int errorType) {
        // @Type is a lint-time hint only; at run time any int is stored here without checking.
        this.errorType = errorType;
    }

    public
    @Origin
    int getOrigin() {
        return origin;
    }

    public void setOrigin(
            @Origin
            int origin) {
        // The run-time rule of setErrorType applies here too: an unlisted int is stored unchanged.
        this.origin = origin;
    }

    public String getMessage() {
        // Null when neither Jackson nor setMessage has supplied a value.
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    //endregion
}
