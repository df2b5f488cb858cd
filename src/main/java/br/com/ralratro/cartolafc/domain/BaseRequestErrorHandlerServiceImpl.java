/*
 * Turns Retrofit request failures into calls on abstract event hooks that each subclass
 * implements. handleRequestFailure is the entry point: it passes a non-null error to the inherited
 * validateError and, if that throws IOException, falls back to buildGenericErrorEvent. The build
 * methods read the HTTP status and, for error bodies, parse the JSON with Jackson into ErrorAPI or
 * MyTeamVO before choosing a hook. The injected application supplies the generic error text, so it
 * must be set before any build method runs.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication;
import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.model.event.BaseHandleHttpFailureEvent;
import br.com.ralratro.cartolafc.model.event.ErrorAPI;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.androidannotations.annotations.App;
import org.androidannotations.annotations.Bean;

import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedByteArray;

@Deprecated
public abstract class BaseRequestErrorHandlerServiceImpl extends br.com.ralratro.cartolafc.repository.HttpFailure {

    /**
     * HTTP status codes matched against response.getStatus(); BAD_INTERNET_CONNECTION is not an
     * HTTP code but the id 0 passed when there is no response to read a status from.
     */
    public static final int NO_CONTENT = 204;
    private static final int UNAUTHORIZED = 401;
    private static final int NOT_FOUND = 404;
    private static final int TIME_OUT = 408;
    private static final int CONFLICT = 409;
    private static final int PRECONDITION_FAILED = 412;
    private static final int EXPECTATION_FAILED = 417;
    private static final int UPGRADE_REQUIRED = 426;
    private static final int BAD_INTERNET_CONNECTION = 0;
    /**
     * Matched as a substring of the Retrofit error message, so any message containing "timeout"
     * counts as a timeout even without a 408 response.
     */
    private static final String TIME_OUT_MESSAGE = "timeout";
    /**
     * Compared against the lowercased request URL, so the match ignores the case of the URL.
     */
    private static final String URL_AUTH_TIME = "/auth/time";

    @Bean
    Bus bus;

    @App
    ElravexApplication elravexApplication;

    @Override
    @Deprecated
    public void buildNetworkErrorEvent(RetrofitError retrofitError) {
        // A null error skips the timeout check; timeout or not, the method ends by emitting the
        // same generic connection event with id 0.
        if (retrofitError != null) {
            Response response = retrofitError.getResponse();
            if ((response != null && response.getStatus() == BaseRequestErrorHandlerServiceImpl.TIME_OUT)
                    || (retrofitError.getMessage() != null && retrofitError.getMessage().contains(TIME_OUT_MESSAGE))) {

                onConnectionErrorEvent(elravexApplication.getString(R.string.generic_error), BAD_INTERNET_CONNECTION);
                return;
            }
        }

        onConnectionErrorEvent(elravexApplication.getString(R.string.generic_error), BAD_INTERNET_CONNECTION);
    }

    @Override
    @Deprecated
    public void buildGenericErrorEvent(RetrofitError retrofitError) {
        // retrofitError must be non-null. The id is the HTTP status, or 0 when Retrofit got no
        // response: a 500 reply yields 500, a dropped connection yields 0.
        Response response = retrofitError.getResponse();
        int uniqueId = response != null ? response.getStatus() : BAD_INTERNET_CONNECTION;
        onGenericErrorEvent(elravexApplication.getString(R.string.generic_error), uniqueId);
    }

    @Override
    @Deprecated
    public void buildGenericErrorEvent() {
        onGenericErrorEvent(elravexApplication.getString(R.string.generic_error));
    }

    @Override
    @Deprecated
    public void buildHttpErrorEvent(RetrofitError retrofitError) throws IOException {
        Response response = retrofitError.getResponse();
        if (response != null) {
            TypedByteArray body;
            // The body is cast to TypedByteArray to read its raw bytes, which are then decoded
            // with the platform default charset.
            body = (TypedByteArray) response.getBody();

            if (body != null) {
                String jsonString = new String(body.getBytes());
                // NOT_FOUND falls through into default unless the URL is the auth time endpoint: a
                // 404 from .../auth/time goes to the precondition hook, any other 404 to
                // onHttpErrorEvent with status 404. The cases after default each end in break, so
                // its position affects only the 404 fall-through.
                switch (response.getStatus()) {
                    case UNAUTHORIZED:
                        onUnauthorizedErrorEvent(response.getStatus(), getErrorAPI(jsonString).getError());
                        break;
                    case NOT_FOUND:
                        if (response.getUrl().toLowerCase().contains(URL_AUTH_TIME)) {
                            onPreconditionErrorEvent(getErrorAPI(jsonString).getError());
                            break;
                        }
                    default:
                        onHttpErrorEvent(getErrorAPI(jsonString).getError(), response.getStatus());
                        break;
                    case CONFLICT:
                        onHttpConflictEvent(getErrorAPI(jsonString).getError());
                        break;
                    case UPGRADE_REQUIRED:
                        onRequiredUpgradeEvent(response.getStatus());
                        break;
                    case EXPECTATION_FAILED:
                        // A 417 body is a whole team document rather than an ErrorAPI, so it is
                        // parsed as MyTeamVO; a parse failure propagates as IOException.
                        ObjectMapper mapper = new ObjectMapper();
                        MyTeamVO myTeamVO = mapper.readValue(jsonString, MyTeamVO.class);
                        onExpectationFailedEvent(myTeamVO.getTeamVO());
                        break;
                    case PRECONDITION_FAILED:
                        onPreconditionErrorEvent(getErrorAPI(jsonString).getError());
                        break;
                }
                // Every response with a body ends here; only a missing response or a missing body
                // reaches the generic fallback below.
                return;
            }
        }

        onGenericErrorEvent(elravexApplication.getString(R.string.generic_error));
    }

    @Override
    @Deprecated
    public void handleRequestFailure(BaseHandleHttpFailureEvent event) {
        // Events without an error are ignored. An IOException from JSON parsing becomes a generic
        // error keyed by the HTTP status.
        if (event.getError() != null) {
            try {
                validateError(event.getError());
            } catch (IOException e) {
                buildGenericErrorEvent(event.getError());
                e.printStackTrace();
            }
        }
    }

    /**
     * Parses the body as ErrorAPI before switching, so malformed JSON throws even for a 401; a 401
     * goes to the unauthorized hook and every other status to the search HTTP hook.
     */
    private void manageSearchHttpTypedByteArray(byte[] bytes, int uniqueId) throws IOException {
        String jsonString = new String(bytes);
        ErrorAPI errorAPI = new ObjectMapper().readValue(jsonString, ErrorAPI.class);
        switch (uniqueId) {
            case BaseRequestErrorHandlerServiceImpl.UNAUTHORIZED:
                onUnauthorizedErrorEvent(uniqueId, errorAPI.getError());
                break;
            default:
                onSearchHttpErrorEvent(errorAPI.getError(), uniqueId);
                break;
        }
    }

    private ErrorAPI getErrorAPI(String jsonString) throws IOException {
        return new ObjectMapper().readValue(jsonString, ErrorAPI.class);
    }

    /**
     * Hooks the subclass implements to publish each outcome; the int arguments carry an HTTP
     * status, or 0 for a failure without a response.
     */
    protected abstract void onHttpErrorEvent(String errorMessage, int uniqueId);

    protected abstract void onHttpConflictEvent(String errorMessage);

    protected abstract void onGenericErrorEvent(String errorMessage);

    protected abstract void onConnectionErrorEvent(String errorMessage, int spinnerId);

    protected abstract void onUnauthorizedErrorEvent(int uniqueId, String errorMessage);

    protected abstract void onRequiredUpgradeEvent(int uniqueId);

    protected abstract void onSearchGenericErrorEvent(String errorMessage);

    protected abstract void onSearchGenericErrorEvent(String errorMessage, int uniqueId);

    protected abstract void onExpectationFailedEvent(TeamVO errorMessage);

    protected abstract void onPreconditionErrorEvent(String errorMessage);

    protected abstract void onGenericErrorEvent(String errorMessage, int uniqueId);

    protected abstract void onSearchHttpErrorEvent(String errorMessage, int uniqueId);
}
