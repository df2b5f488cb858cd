/*
 * Maps an OAuth-style error code and message onto a specific exception type. Exact, case-sensitive
 * string matches pick the class, and most classes get a message of the form "code: message". A
 * null code, or any code not listed, yields an ObdeRixConnectException wrapping "unknown_error",
 * and the given message is then dropped.
 */
package oauth.errors;

import com.selvoro.obderix.connect.core.exception.ObdeRixConnectException;
import com.selvoro.obderix.connect.oauth.exception.AccessDeniedException;
import com.selvoro.obderix.connect.oauth.exception.DeviceValidationException;
import com.selvoro.obderix.connect.oauth.exception.InvalidAuthStateException;
import com.selvoro.obderix.connect.oauth.exception.InvalidClientException;
import com.selvoro.obderix.connect.oauth.exception.InvalidClientMetadataException;
import com.selvoro.obderix.connect.oauth.exception.InvalidGrantException;
import com.selvoro.obderix.connect.oauth.exception.InvalidRedirectUriException;
import com.selvoro.obderix.connect.oauth.exception.InvalidRefreshTokenException;
import com.selvoro.obderix.connect.oauth.exception.InvalidRequestException;
import com.selvoro.obderix.connect.oauth.exception.InvalidScopeException;
import com.selvoro.obderix.connect.oauth.exception.InvalidTokenException;
import com.selvoro.obderix.connect.oauth.exception.NoValidTokenFoundException;
import com.selvoro.obderix.connect.oauth.exception.NotAuthenticatedException;
import com.selvoro.obderix.connect.oauth.exception.ServerErrorException;
import com.selvoro.obderix.connect.oauth.exception.TemporarilyUnavailableException;
import com.selvoro.obderix.connect.oauth.exception.UnableToFetchTokenException;
import com.selvoro.obderix.connect.oauth.exception.UnauthorizedClientException;
import com.selvoro.obderix.connect.oauth.exception.UnsupportedGrantTypeException;
import com.selvoro.obderix.connect.oauth.exception.UnsupportedResponseTypeException;

import org.jetbrains.annotations.NotNull;

public final class OAuthErrorMapper {
    @NotNull
    public static Exception toException(final String code, final String message) {
        // A null code is checked before the switch, because switching on a null String throws
        // NullPointerException.
        if (code == null) {
            return new ObdeRixConnectException(new Exception("unknown_error"));
        }

        // For example, code "invalid_grant" with message "expired" gives "invalid_grant: expired";
        // a null message gives "invalid_grant: null".
        final String errorMessage = code + ": " + message;

        switch (code) {
            case "server_error":
                return new ServerErrorException(errorMessage);
            case "temporarily_unavailable":
                return new TemporarilyUnavailableException(errorMessage);
            case "invalid_grant":
                return new InvalidGrantException(errorMessage);
            case "invalid_client":
                return new InvalidClientException(errorMessage);
            case "unauthorized_client":
                return new UnauthorizedClientException(errorMessage);
            case "invalid_scope":
                return new InvalidScopeException(errorMessage);
            case "unsupported_response_type":
                return new UnsupportedResponseTypeException(errorMessage);
            case "unsupported_grant_type":
                return new UnsupportedGrantTypeException(errorMessage);
            case "invalid_client_metadata":
                return new InvalidClientMetadataException(errorMessage);
            case "invalid_redirect_uri":
                return new InvalidRedirectUriException(errorMessage);
            case "no_valid_token_found":
                return new NoValidTokenFoundException(errorMessage);
            // This code maps to UnableToFetchTokenException; the class name does not match the
            // code text.
            case "unable_to_refresh_token":
                return new UnableToFetchTokenException(errorMessage);
            case "not_authenticated":
                // Only the code is passed here, so the caller's message is not kept.
                return new NotAuthenticatedException(code);
            case "invalid_token":
                return new InvalidTokenException(errorMessage);
            case "invalid_refresh_token":
                return new InvalidRefreshTokenException(errorMessage);
            case "invalid_auth_state":
                return new InvalidAuthStateException(errorMessage);
            case "invalid_request":
                return new InvalidRequestException(errorMessage);
            case "access_denied":
                return new AccessDeniedException(errorMessage);
            case "device_validation_failed":
                // As with not_authenticated, the exception carries the code alone.
                return new DeviceValidationException(code);
            default:
                // Unrecognised codes, such as ones differing only in case, fall back to the
                // generic exception and lose both the code and the message.
                return new ObdeRixConnectException(new Exception("unknown_error"));
        }
    }
}
