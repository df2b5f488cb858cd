/*
 * Converts failed HTTP responses and thrown errors into ApiMessage objects posted on the shared
 * event bus. handleResponse reads the error body once and parses those bytes twice, as an
 * ApiMessage for its mensagem text and as a MyTeamVO. handleErrorCode then maps the status:
 * 300–305 to 3000, the listed 4xx codes to themselves, 500–504 to 5000, and anything else to 6000.
 * For 417 only, it first stores the parsed team in the shared MarketState.instance.
 * handleThrowable maps exception types to 8000, 7000 or 6000 without any HTTP status.
 */
package br.com.ralratro.cartolafc.base.repository.service;

import androidx.annotation.NonNull;

import br.com.ralratro.cartolafc.MarketState;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;

import bus.EventBusProvider;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

import app.league.events2.ApiMessage;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Helper class used to map errors to common errors from app. It just send an object via EventBus
 */
public final class ErrorHandler {

    public final ObjectMapper mapper = new ObjectMapper();

    public final EventBusProvider bus = EventBusProvider.getInstance();

    public final MarketState app;

    /**
     * The first handler constructed creates the MarketState singleton, and every later one reuses
     * it.
     */
    public ErrorHandler() {
        if (MarketState.instance == null) {
            MarketState.instance = new MarketState();
        }
        app = MarketState.instance;
    }

    public final void handleResponse(@NonNull Response response, int requestCode) {
        ResponseBody responseBody = response.errorBody();
        byte[] json = null;
        if (responseBody != null)
            if (responseBody.byteStream() != null)
                try {
                    // The body is read whole into an array so both parses below can use it. On
                    // IOException json stays null, both parses are skipped, and the status is
                    // still published, with a null message.
                    json = responseBody.bytes();
                } catch (IOException e) {
                    e.printStackTrace();
                }

        String strResponse = null;
        if (json != null) {
            try {
                // If the body does not fit ApiMessage, strResponse stays null and the published
                // message carries no text.
                ApiMessage message = mapper.readValue(json, ApiMessage.class);
                strResponse = message.mensagem;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        MyTeamVO team = null;
        if (json != null) {
            try {
                // The same bytes read as a team; the result is used only by the 417 case.
                team = mapper.readValue(json, MyTeamVO.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        handleErrorCode(response.code(), requestCode, strResponse, team);
    }

    public final void handleErrorCode(int errorCode, int requestCode, String requestResult, MyTeamVO myTeam) {
        switch (errorCode) {
            // All redirect codes 300–305 collapse to 3000; for example, 302 publishes first =
            // 3000.
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
                publish(createResult(3000, requestCode, requestResult));
                break;
            // Each listed 4xx passes through unchanged. Unlisted ones such as 419, 420, 425 or 430
            // reach the default and publish 6000.
            case 400:
                publish(createResult(400, requestCode, requestResult));
                break;
            case 401:
                publish(createResult(401, requestCode, requestResult));
                break;
            case 402:
                publish(createResult(402, requestCode, requestResult));
                break;
            case 403:
                publish(createResult(403, requestCode, requestResult));
                break;
            case 404:
                publish(createResult(404, requestCode, requestResult));
                break;
            case 405:
                publish(createResult(405, requestCode, requestResult));
                break;
            case 406:
                publish(createResult(406, requestCode, requestResult));
                break;
            case 407:
                publish(createResult(407, requestCode, requestResult));
                break;
            case 408:
                publish(createResult(408, requestCode, requestResult));
                break;
            case 409:
                publish(createResult(409, requestCode, requestResult));
                break;
            case 410:
                publish(createResult(410, requestCode, requestResult));
                break;
            case 411:
                publish(createResult(411, requestCode, requestResult));
                break;
            case 412:
                publish(createResult(412, requestCode, requestResult));
                break;
            case 413:
                publish(createResult(413, requestCode, requestResult));
                break;
            case 414:
                publish(createResult(414, requestCode, requestResult));
                break;
            case 415:
                publish(createResult(415, requestCode, requestResult));
                break;
            case 416:
                publish(createResult(416, requestCode, requestResult));
                break;
            case 417:
                // Stored before publishing, so subscribers handling the 417 message can read
                // app.myTeam. It may be null when the body did not parse as a team.
                app.myTeam = myTeam;
                publish(createResult(417, requestCode, requestResult));
                break;
            case 418:
                publish(createResult(418, requestCode, requestResult));
                break;
            case 421:
                publish(createResult(421, requestCode, requestResult));
                break;
            case 422:
                publish(createResult(422, requestCode, requestResult));
                break;
            case 423:
                publish(createResult(423, requestCode, requestResult));
                break;
            case 424:
                publish(createResult(424, requestCode, requestResult));
                break;
            case 426:
                publish(createResult(426, requestCode, requestResult));
                break;
            case 428:
                publish(createResult(428, requestCode, requestResult));
                break;
            case 429:
                publish(createResult(429, requestCode, requestResult));
                break;
            case 431:
                publish(createResult(431, requestCode, requestResult));
                break;
            case 444:
                publish(createResult(444, requestCode, requestResult));
                break;
            case 451:
                publish(createResult(451, requestCode, requestResult));
                break;
            case 499:
                publish(createResult(499, requestCode, requestResult));
                break;
            // Only 500–504 map to 5000; 505 and above publish 6000.
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
                publish(createResult(5000, requestCode, requestResult));
                break;
            default:
                publish(createResult(6000, requestCode, requestResult));
                break;
        }
    }

    public final void handleError(@NonNull int httpError, int requestCode) {
        // Sends an empty message and no team, so a 417 passed here sets app.myTeam to null.
        handleErrorCode(httpError, requestCode, "", null);
    }

    public final void handleThrowable(Throwable t, int requestCode) {
        // Jackson's JsonMappingException is a subclass of IOException, so it must be tested first
        // or mapping failures would be reported as 7000.
        if (t instanceof JsonMappingException)
            publish(new ApiMessage(8000, requestCode));
        else if (t instanceof IOException)
            publish(new ApiMessage(7000, requestCode));
        else
            publish(new ApiMessage(6000, requestCode));
    }

    public final void publish(@NonNull ApiMessage message) {
        bus.getDispatcher().post(message);
    }

    @NonNull
    public static ApiMessage createResult(int code, int requestCode, String requestResult) {
        // first holds the mapped code and second the caller's requestCode, letting subscribers
        // match the result to their request.
        ApiMessage requestResultMessage = new ApiMessage();
        requestResultMessage.second = requestCode;
        requestResultMessage.first = code;
        requestResultMessage.mensagem = requestResult;
        return requestResultMessage;
    }
}
