package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Elravex;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.model.event.BaseErrorEvent;

import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Turns HTTP failures and thrown errors into BaseErrorEvent posts on the service bus. errorType
 * holds the status code or a grouped code, and origin identifies the caller.
 */
public class RequestErrorServiceImpl {



    /**
     * Shared by both body parsers below.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    Bus bus;
    Elravex elravex;


    /**
     * Reads the error body for a message and a MyTeamVO. Either stays null when the body is
     * missing or fails to parse.
     */
    public void failureHttp(Response response, int origin) {
        byte[] bodyBytes = null;
        ResponseBody errorBody = response.errorBody();
        if (errorBody != null){
            try {
                bodyBytes = errorBody.bytes();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        String message = extractMessage(bodyBytes == null ? null : new ByteArrayInputStream(bodyBytes));
        MyTeamVO myTeamVO = convertJSONToMyTeam(bodyBytes == null ? null : new ByteArrayInputStream(bodyBytes));
        execute(response.code(), origin, message, myTeamVO);
    }

    /**
     * There is no body to read, so the message is an empty string and no team is attached.
     */
    public void failureHttp(int code, int origin) {
        execute(code, origin, "", null);
    }

    public void failureHttp(int code, int origin, MyTeamVO myTeamVO) {
        execute(code, origin, "", myTeamVO);
    }

    /**
     * Examples: 301 posts errorType 3000, 503 posts 5000, 404 keeps 404, and any unlisted code
     * such as 200, 420 or 505 posts 6000. Exactly one event is posted per call.
     */
    public void execute(int code, int origin, String message, MyTeamVO myTeamVO) {
        switch (code) {
            // 300 to 305 share errorType 3000; 306 and above fall through to the default.
            case 300:
            case 301:
            case 302:
            case 303:
            case 304:
            case 305:
                //redirecionamento
                sendEvent(createError(message, 3000, origin));
                break;
            case 400:
                //requisição mal formada
                sendEvent(createError(message, 400, origin));
                break;
            case 401:
                //unauthorized
                sendEvent(createError(message, 401, origin));
                break;
            case 402:
                //Payment required
                sendEvent(createError(message, 402, origin));
                break;
            case 403:
                //forbidden
                sendEvent(createError(message, 403, origin));
                break;
            case 404:
                sendEvent(createError(message, 404, origin));
                break;
            case 405:
                //method not allowed
                sendEvent(createError(message, 405, origin));
                break;
            case 406:
                //not acceptable
                sendEvent(createError(message, 406, origin));
                break;
            case 407:
                //proxy authentication required
                sendEvent(createError(message, 407, origin));
                break;
            case 408:
                //request timeout
                sendEvent(createError(message, 408, origin));
                break;
            case 409:
                //conflict
                sendEvent(createError(message, 409, origin));
                break;
            case 410:
                //gone
                sendEvent(createError(message, 410, origin));
                break;
            case 411:
                //length required
                sendEvent(createError(message, 411, origin));
                break;
            case 412:
                //precondition failed
                sendEvent(createError(message, 412, origin));
                break;
            case 413:
                //request entity too large
                sendEvent(createError(message, 413, origin));
                break;
            case 414:
                //request-uri too long
                sendEvent(createError(message, 414, origin));
                break;
            case 415:
                //unsupported media type
                sendEvent(createError(message, 415, origin));
                break;
            case 416:
                //requested range not satisfiable
                sendEvent(createError(message, 416, origin));
                break;
            case 417:
                //expectation failed
                elravex.setMyTeamVO(myTeamVO);
                sendEvent(createError(message, 417, origin));
                break;
            case 418:
                //I'm a teapot
                sendEvent(createError(message, 418, origin));
                break;
            case 421:
                //misdirected request
                sendEvent(createError(message, 421, origin));
                break;
            case 422:
                //unprocessable entity
                sendEvent(createError(message, 422, origin));
                break;
            case 423:
                //locked
                sendEvent(createError(message, 423, origin));
                break;
            case 424:
                //failed dependency
                sendEvent(createError(message, 424, origin));
                break;
            case 426:
                //upgrade required
                sendEvent(createError(message, 426, origin));
                break;
            case 428:
                //precondition required
                sendEvent(createError(message, 428, origin));
                break;
            case 429:
                //too many request
                sendEvent(createError(message, 429, origin));
                break;
            case 431:
                //request header fields too large
                sendEvent(createError(message, 431, origin));
                break;
            case 444:
                //no response
                //Conexão fechada sem envio de msg
                sendEvent(createError(message, 444, origin));
                break;
            case 451:
                //unavailable for legal reasons
                sendEvent(createError(message, 451, origin));
                break;
            case 499:
                //client closed request
                sendEvent(createError(message, 499, origin));
                break;
            // Only 500 to 504 are grouped as 5000; 505 and higher get 6000.
            case 500:
            case 501:
            case 502:
            case 503:
            case 504:
                //server error
                sendEvent(createError(message, 5000, origin));
                break;
            default:
                sendEvent(createError(message,6000, origin));
                break;
        }
    }

    // Caso seja enviado falha sem a presença de um codigo.
    public void failure(Throwable throwable, int origin) {
        // JsonMappingException is checked first because it is itself an IOException. Swapping the
        // checks would report mapping failures as 7000.
        if (throwable instanceof JsonMappingException){
            sendEvent(new BaseErrorEvent(8000, origin));
        } else if (throwable instanceof IOException){
            sendEvent(new BaseErrorEvent(7000, origin));
        } else{
            sendEvent(new BaseErrorEvent(6000, origin));
        }

    }



    private void sendEvent(BaseErrorEvent event) {
        bus.getService().post(event);
    }

    /**
     * messageId is stored as errorType. message may be null or empty.
     */
    private BaseErrorEvent createError(String message, int messageId, int origin) {
        BaseErrorEvent event = new BaseErrorEvent();
        event.setOrigin(origin);
        event.setErrorType(messageId);
        event.setMessage(message);
        return event;
    }

    /**
     * Keeps only the message field of a body shaped like BaseErrorEvent. A read or parse failure
     * is printed and yields null.
     */
    private String extractMessage(InputStream inputStream) {
        String message = null;
        if (inputStream != null) {
            try {
                BaseErrorEvent event = objectMapper.readValue(inputStream, BaseErrorEvent.class);
                message = event.getMessage();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    /**
     * Returns null when the stream is null or the body does not map to MyTeamVO.
     */
    private MyTeamVO convertJSONToMyTeam(InputStream inputStream) {
        MyTeamVO myTeamVO = null;
        if (inputStream != null) {
            try {
                myTeamVO = objectMapper.readValue(inputStream, MyTeamVO.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return myTeamVO;
    }

}
