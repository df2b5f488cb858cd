/*
 * Pairs each analytics error event with the exact string held in its value. The errors come from
 * sign-in and sign-up, authorization, provisioning, validation, content fetching, account
 * management, the account chooser and kid-profile operations. The string in value is what
 * identifies an entry, not the constant name. Renaming a constant leaves that string unchanged,
 * but editing a value changes it.
 */
package com.selvoro.obderix.connect.analytics.events.types

/**
 * Most values come from the constant name by lowercasing it and turning underscores into hyphens.
 * For example, USER_INFO_ERROR becomes user-info-error. One entry departs from this rule, so read
 * value rather than computing it. No two entries share a value, so a value maps back to a single
 * constant.
 */
enum class ErrorEventType(val value: String) {
    ACTIVATE_DEVICE_ERROR("activate-device-error"),
    AUTO_ACTIVATE_DEVICE_ERROR("auto-activate-device-error"),
    REQUEST_USER_DATA_ERROR("request-user-data-error"),
    PROVISION_ERROR("provision-error"),
    SIGN_IN_WITH_EXTERNAL_USER_AGENT_ERROR("sign-in-with-external-user-agent-error"),
    SIGN_UP_WITH_EXTERNAL_USER_AGENT_ERROR("sign-up-with-external-user-agent-error"),
    AUTHENTICATE_ERROR("authenticate-error"),
    AUTHORIZE_ERROR("authorize-error"),
    MULTI_AUTHORIZE_ERROR("multi-authorize-error"),
    PERFORM_ACTION_ERROR("perform-action-error"),
    USER_INFO_ERROR("user-info-error"),
    STORED_USER_INFO_ERROR("stored-user-info-error"),
    SIGN_OUT_ERROR("sign-out-error"),
    UPDATE_USER_ERROR("update-user-error"),
    /**
     * This is the one value that doesn't follow the name rule: AUTHZ becomes auth-z in the string,
     * so the value is auth-z-authorize-error, not authz-authorize-error.
     */
    AUTHZ_AUTHORIZE_ERROR("auth-z-authorize-error"),
    GET_USER_ATTRIBUTES_ERROR("get-user-attributes-error"),
    SAVE_USER_ATTRIBUTE_ERROR("save-user-attribute-error"),
    EMAIL_VALIDATION_ERROR("email-validation-error"),
    NAME_VALIDATION_ERROR("name-validation-error"),
    PASSWORD_VALIDATION_ERROR("password-validation-error"),
    BIRTHDATE_VALIDATION_ERROR("birthdate-validation-error"),
    FETCH_PRIVACY_POLICY_ERROR("fetch-privacy-policy-error"),
    FETCH_TERMS_OF_USE_ERROR("fetch-terms-of-use-error"),
    HTTP_REQUEST_ERROR("http-request-error"),
    /**
     * The constant splits OAuth into O_AUTH, so the value reads o-auth-error, with a hyphen after
     * the o.
     */
    O_AUTH_ERROR("o-auth-error"),
    SERVICE_RESOLUTION_ERROR("service-resolution-error"),
    METRICS_ERROR("metrics-error"),
    BROWSER_ERROR("browser-error"),
    /**
     * Account-management values all start with account-management-, and family-member and
     * family-owner entries add a second shared segment after that prefix.
     */
    ACCOUNT_MANAGEMENT_FETCH_ACCOUNT_INFO_ERROR("account-management-fetch-account-info-error"),
    ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_ERROR("account-management-change-password-error"),
    ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_ACCOUNTS_ERROR("account-management-fetch-associated-accounts-error"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY_ERROR("account-management-family-member-leave-family-error"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_FETCH_MEMBER_INFO_ERROR("account-management-family-member-fetch-member-info-error"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_FETCH_OWNER_INFO_ERROR("account-management-family-owner-fetch-owner-info-error"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE_ERROR("account-management-family-owner-cancel-invite-error"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE_ERROR("account-management-family-owner-resend-invite-error"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_ERROR("account-management-family-owner-remove-member-error"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_SEND_INVITE_ERROR("account-management-family-owner-send-invite-error"),
    ACCOUNT_MANAGEMENT_FAMILY_FETCH_MEMBERSHIP_STATUS_ERROR("account-management-family-fetch-membership-status-error"),
    ACCOUNT_MANAGEMENT_FETCH_ASSOCIATED_PROVIDERS_ERROR("account-management-fetch-associated-providers-error"),
    ACCOUNT_MANAGEMENT_FETCH_SESSIONS_ERROR("account-management-fetch-sessions-error"),
    ACCOUNT_MANAGEMENT_END_SESSION_ERROR("account-management-end-session-error"),
    ACCOUNT_MANAGEMENT_END_ALL_SESSIONS_ERROR("account-management-end-all-sessions-error"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER_VALIDATION_ERROR("account-management-family-owner-remove-member-validation-error"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_VALIDATION_ERROR("account-management-family-member-leave-validation-error"),
    /**
     * Kid-profile validation errors come as one constant per field (name, birthdate and gender),
     * once for the create form and once for the edit form.
     */
    ACCOUNT_CHOOSER_CREATE_KID_PROFILE_NAME_VALIDATION_ERROR("account-chooser-create-kid-profile-name-validation-error"),
    ACCOUNT_CHOOSER_CREATE_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR("account-chooser-create-kid-profile-birthdate-validation-error"),
    ACCOUNT_CHOOSER_CREATE_KID_PROFILE_GENDER_VALIDATION_ERROR("account-chooser-create-kid-profile-gender-validation-error"),
    ACCOUNT_CHOOSER_EDIT_KID_PROFILE_NAME_VALIDATION_ERROR("account-chooser-edit-kid-profile-name-validation-error"),
    ACCOUNT_CHOOSER_EDIT_KID_PROFILE_BIRTHDATE_VALIDATION_ERROR("account-chooser-edit-kid-profile-birthdate-validation-error"),
    ACCOUNT_CHOOSER_EDIT_KID_PROFILE_GENDER_VALIDATION_ERROR("account-chooser-edit-kid-profile-gender-validation-error"),
    GET_USER_ENTITLEMENTS_ERROR("get-user-entitlements-error"),
    LIST_KIDS_ERROR("list-kids-error"),
    CREATE_KID_ERROR("create-kid-error"),
    UPDATE_KID_ERROR("update-kid-error"),
    DELETE_KID_ERROR("delete-kid-error"),
    AUTH_KID_ERROR("auth-kid-error"),
    REVALIDATE_KID_ERROR("revalidate-kid-error"),
    /**
     * Unlike every other entry, this value has no -error suffix.
     */
    SIGN_IN_WITH_GLBID("sign-in-with-glbid"),
}
