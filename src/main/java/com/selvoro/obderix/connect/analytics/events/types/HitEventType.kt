/*
 * Lists user-interaction (hit) events for analytics, each paired with the exact string held in its
 * value. The sign-in, sign-up, provisioning, social sign-in, account-management, device
 * auto-activation and kid-profile flows each have their own run of constants.
 */
package com.selvoro.obderix.connect.analytics.events.types

/**
 * Unlike ErrorEventType, value can't be derived from the constant name. Many values join a screen
 * part and an action part with an underscore, as in sign-in-options_authenticate-with-code, while
 * others use hyphens throughout, so match on value exactly as written.
 */
enum class HitEventType(val value: String) {
    SIGN_IN_OPTIONS_AUTHENTICATE_WITH_CODE("sign-in-options_authenticate-with-code"),
    SIGN_IN_OPTIONS_AUTHENTICATE_WITH_PASSWORD("sign-in-options_authenticate-with-password"),
    SIGN_IN_PASSWORD_SUBMIT("sign-in-password_submit"),
    SIGN_IN_PASSWORD_BIRTHDATE_CONTINUE("sign-in-password-birthdate_continue"),
    SIGN_UP_PASSWORD_STEP1_CONTINUE("sign-up-password-step1_continue"),
    SIGN_UP_PASSWORD_STEP2_CONTINUE("sign-up-password-step2_continue"),
    SIGN_UP_PASSWORD_STEP3_SHOW_PRIVACY_POLICY("sign-up-password-step3_show-privacy-policy"),
    SIGN_UP_PASSWORD_STEP3_SHOW_TERMS_OF_USE("sign-up-password-step3_show-terms-of-use"),
    SIGN_UP_PASSWORD_STEP3_DONT_ACCEPT_AND_CANCEL("sign-up-password-step3_dont-accept-and-cancel"),
    SIGN_UP_PASSWORD_STEP3_ACCEPT_AND_FINISH("sign-up-password-step3_accept-and-finish"),
    PROVISIONING_REQUIRED_RETRY_AUTHORIZATION("provisioning-required_retry-authorization"),
    /**
     * This value joins screen and action with a hyphen, not the underscore that the retry entry
     * above uses.
     */
    PROVISIONING_REQUIRED_SIGN_OUT("provisioning-required-sign-out"),
    FACEBOOK_SIGN_IN("facebook-sign-in"),
    GOOGLE_SIGN_IN("google-sign-in"),
    APPLE_SIGN_IN("apple-sign-in"),
    ACCOUNT_MANAGEMENT_CHANGE_PASSWORD_SAVE_NEW_PASSWORD("account-management-change-password-save-new-password"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_LEAVE_FAMILY("account-management-family-member-leave-family"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_REMOVE_MEMBER("account-management-family-owner-remove-member"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_RESEND_INVITE("account-management-family-owner-resend-invite"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_CANCEL_INVITE("account-management-family-owner-cancel-invite"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_ADD_MEMBER("account-management-family-owner-add-member"),
    ACCOUNT_MANAGEMENT_SESSIONS_END_SESSION("account-management-sessions-end-session"),
    ACCOUNT_MANAGEMENT_SESSIONS_END_ALL_SESSIONS("account-management-sessions-end-all-sessions"),
    ACCOUNT_MANAGEMENT_FAMILY_MEMBER_SHOW_PRODUCTS("account-management-family-member-show-products"),
    ACCOUNT_MANAGEMENT_FAMILY_OWNER_SHOW_PRODUCTS("account-management-family-owner-show-products"),
    AUTO_ACTIVATE_DEVICE_TV("auto-activate-device_tv"),
    /**
     * This value differs from its name: it adds device and keeps underscores inside the action,
     * giving auto-activate-device_search_again.
     */
    AUTO_ACTIVATE_SEARCH_AGAIN("auto-activate-device_search_again"),
    AUTO_ACTIVATE_DEVICE_MANUAL_ACTIVATION("auto-activate-device_manual-activation"),
    AUTO_ACTIVATE_DEVICE_TV_NOT_FOUND("auto-activate-device_tv-not-found"),
    AUTO_ACTIVATE_CODE_DEVICE_TV_NOT_FOUND("auto-activate-code_device_tv-not-found"),
    /**
     * The create and delete kid-profile flows each pair an opening hit with a submit hit, while
     * the edit flow has only a submit entry.
     */
    ACCOUNT_CHOOSER_CREATE_KID_PROFILE("account-chooser-create-kid-profile"),
    ACCOUNT_CHOOSER_SUBMIT_CREATE_KID_PROFILE("account-chooser-submit-create-kid-profile"),
    ACCOUNT_CHOOSER_SUBMIT_EDIT_KID_PROFILE("account-chooser-submit-edit-kid-profile"),
    ACCOUNT_CHOOSER_DELETE_KID_PROFILE("account-chooser-delete-kid-profile"),
    ACCOUNT_CHOOSER_SUBMIT_DELETE_KID_PROFILE("account-chooser-submit-delete-kid-profile")
}
