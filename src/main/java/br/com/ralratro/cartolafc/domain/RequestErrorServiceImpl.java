/*
 * Maps failed HTTP calls and thrown errors to BaseErrorEvent objects and posts each one on the
 * service bus. failureHttp with a Response reads the error body, parses it for a message and a
 * MyTeamVO, and hands both, with the status code, to execute; the other failureHttp overloads skip
 * parsing. execute groups redirect and server codes, keeps most client codes as their own
 * errorType, and falls back to GENERIC. failure classifies thrown errors that have no status code.
 * The shared ObjectMapper and the injected bus and elravex are the only state.
 */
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

public class RequestErrorServiceImpl {



    /**
     * One Jackson mapper serves both body parsers; it is created once per object rather than once
     * per failure.
     */
    private final ObjectMapper objectMapper = new ObjectMapper();

    /**
     * Both are set by the subclass's init_; every path posts through bus, and only
     * EXPECTATION_FAILED touches elravex.
     */
    Bus bus;
    Elravex elravex;


    /**
     * The body is read into bytes once because an OkHttp ResponseBody can only be consumed once,
     * and each parser then gets its own ByteArrayInputStream because reading a stream uses it up.
     * If there is no error body or reading it throws, bodyBytes stays null and both message and
     * myTeamVO end up null.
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
        // The same bytes are also parsed as a MyTeamVO; execute uses it only for
        // EXPECTATION_FAILED and ignores it for every other code.
        MyTeamVO myTeamVO = convertJSONToMyTeam(bodyBytes == null ? null : new ByteArrayInputStream(bodyBytes));
        execute(response.code(), origin, message, myTeamVO);
    }

    /**
     * Used when only a status code is known: the message is empty and no team is passed, so an
     * EXPECTATION_FAILED here stores null in elravex.
     */
    public void failureHttp(int code, int origin) {
        execute(code, origin, "", null);
    }

    /**
     * Like the overload above, but lets the caller supply the team that EXPECTATION_FAILED stores.
     */
    public void failureHttp(int code, int origin, MyTeamVO myTeamVO) {
        execute(code, origin, "", myTeamVO);
    }

    /**
     * Examples: 301 posts errorType GROUP_REDIRECT, 503 posts GROUP_SERVER, 404 keeps 404, and any
     * unlisted code such as 200, 420 or 505 posts GENERIC. Exactly one event is posted per call.
     */
    public void execute(int code, int origin, String message, MyTeamVO myTeamVO) {
        switch (code) {
            // 300 to 305 share errorType GROUP_REDIRECT; 306 and above fall through to the default.
            case BaseErrorEvent.MULTIPLE_CHOICE:
            case BaseErrorEvent.MOVED_PERM:
            case BaseErrorEvent.MOVED_TEMP:
            case BaseErrorEvent.SEE_OTHER:
            case BaseErrorEvent.NOT_MODIFIED:
            case BaseErrorEvent.USE_PROXY:
                //redirecionamento
                sendEvent(createError(message, BaseErrorEvent.GROUP_REDIRECT, origin));
                break;
            // From here to CLIENT_CLOSED_REQUEST, each listed code is posted with its own constant
            // as errorType, so subscribers can switch on the HTTP meaning directly.
            case BaseErrorEvent.BAD_REQUEST:
                //requisição mal formada
                sendEvent(createError(message, BaseErrorEvent.BAD_REQUEST, origin));
                break;
            case BaseErrorEvent.UNAUTHORIZED:
                //unauthorized
                sendEvent(createError(message, BaseErrorEvent.UNAUTHORIZED, origin));
                break;
            case BaseErrorEvent.PAYMENT_REQUIRED:
                //Payment required
                sendEvent(createError(message, BaseErrorEvent.PAYMENT_REQUIRED, origin));
                break;
            case BaseErrorEvent.FORBIDDEN:
                //forbidden
                sendEvent(createError(message, BaseErrorEvent.FORBIDDEN, origin));
                break;
            case BaseErrorEvent.NOT_FOUND:
                sendEvent(createError(message, BaseErrorEvent.NOT_FOUND, origin));
                break;
            case BaseErrorEvent.BAD_METHOD:
                //method not allowed
                sendEvent(createError(message, BaseErrorEvent.BAD_METHOD, origin));
                break;
            case BaseErrorEvent.NOT_ACCEPTABLE:
                //not acceptable
                sendEvent(createError(message, BaseErrorEvent.NOT_ACCEPTABLE, origin));
                break;
            case BaseErrorEvent.PROXY_AUTH_REQUIRED:
                //proxy authentication required
                sendEvent(createError(message, BaseErrorEvent.PROXY_AUTH_REQUIRED, origin));
                break;
            case BaseErrorEvent.REQUEST_TIMEOUT:
                //request timeout
                sendEvent(createError(message, BaseErrorEvent.REQUEST_TIMEOUT, origin));
                break;
            case BaseErrorEvent.CONFLICT:
                //conflict
                sendEvent(createError(message, BaseErrorEvent.CONFLICT, origin));
                break;
            case BaseErrorEvent.GONE:
                //gone
                sendEvent(createError(message, BaseErrorEvent.GONE, origin));
                break;
            case BaseErrorEvent.LENGTH_REQUIRED:
                //length required
                sendEvent(createError(message, BaseErrorEvent.LENGTH_REQUIRED, origin));
                break;
            case BaseErrorEvent.PRECONDITION_FAILED:
                //precondition failed
                sendEvent(createError(message, BaseErrorEvent.PRECONDITION_FAILED, origin));
                break;
            case BaseErrorEvent.PAYLOAD_TOO_LARGE:
                //request entity too large
                sendEvent(createError(message, BaseErrorEvent.PAYLOAD_TOO_LARGE, origin));
                break;
            case BaseErrorEvent.REQUEST_URI_TOO_LONG:
                //request-uri too long
                sendEvent(createError(message, BaseErrorEvent.REQUEST_URI_TOO_LONG, origin));
                break;
            case BaseErrorEvent.UNSUPPORTED_MEDIA_TYPE:
                //unsupported media type
                sendEvent(createError(message, BaseErrorEvent.UNSUPPORTED_MEDIA_TYPE, origin));
                break;
            case BaseErrorEvent.REQUEST_RANGE_NOT_SATISFIABLE:
                //requested range not satisfiable
                sendEvent(createError(message, BaseErrorEvent.REQUEST_RANGE_NOT_SATISFIABLE, origin));
                break;
            case BaseErrorEvent.EXPECTATION_FAILED:
                //expectation failed
                elravex.setMyTeamVO(myTeamVO);
                sendEvent(createError(message, BaseErrorEvent.EXPECTATION_FAILED, origin));
                break;
            case BaseErrorEvent.TEAPOT:
                //I'm a teapot
                sendEvent(createError(message, BaseErrorEvent.TEAPOT, origin));
                break;
            case BaseErrorEvent.MISDIRECTED_REQUEST:
                //misdirected request
                sendEvent(createError(message, BaseErrorEvent.MISDIRECTED_REQUEST, origin));
                break;
            case BaseErrorEvent.UNPROCESSABLE_ENTITY:
                //unprocessable entity
                sendEvent(createError(message, BaseErrorEvent.UNPROCESSABLE_ENTITY, origin));
                break;
            case BaseErrorEvent.LOCKED:
                //locked
                sendEvent(createError(message, BaseErrorEvent.LOCKED, origin));
                break;
            case BaseErrorEvent.FAILED_DEPENDENCY:
                //failed dependency
                sendEvent(createError(message, BaseErrorEvent.FAILED_DEPENDENCY, origin));
                break;
            case BaseErrorEvent.UPGRADE_REQUIRED:
                //upgrade required
                sendEvent(createError(message, BaseErrorEvent.UPGRADE_REQUIRED, origin));
                break;
            case BaseErrorEvent.PRECONDITION_REQUIRED:
                //precondition required
                sendEvent(createError(message, BaseErrorEvent.PRECONDITION_REQUIRED, origin));
                break;
            case BaseErrorEvent.TOO_MANY_REQUEST:
                //too many request
                sendEvent(createError(message, BaseErrorEvent.TOO_MANY_REQUEST, origin));
                break;
            case BaseErrorEvent.REQUEST_HEADER_FIELDS_LARGE:
                //request header fields too large
                sendEvent(createError(message, BaseErrorEvent.REQUEST_HEADER_FIELDS_LARGE, origin));
                break;
            case BaseErrorEvent.CONNECTION_CLOSED_WITHOUT_RESPONSE:
                //no response
                //Conexão fechada sem envio de msg
                sendEvent(createError(message, BaseErrorEvent.CONNECTION_CLOSED_WITHOUT_RESPONSE, origin));
                break;
            case BaseErrorEvent.UNAVAILABLE_REASONS:
                //unavailable for legal reasons
                sendEvent(createError(message, BaseErrorEvent.UNAVAILABLE_REASONS, origin));
                break;
            case BaseErrorEvent.CLIENT_CLOSED_REQUEST:
                //client closed request
                sendEvent(createError(message, BaseErrorEvent.CLIENT_CLOSED_REQUEST, origin));
                break;
            // Only 500 to 504 are grouped as GROUP_SERVER; 505 and higher get GENERIC.
            case BaseErrorEvent.INTERNAL_ERROR:
            case BaseErrorEvent.NOT_IMPLEMENTED:
            case BaseErrorEvent.BAD_GATEWAY:
            case BaseErrorEvent.UNAVAILABLE:
            case BaseErrorEvent.GATEWAY_TIMEOUT:
                //server error
                sendEvent(createError(message, BaseErrorEvent.GROUP_SERVER, origin));
                break;
            default:
                // Also reached for values outside the HTTP ranges, such as 0 or negative numbers,
                // because execute does no range check.
                sendEvent(createError(message,BaseErrorEvent.GENERIC, origin));
                break;
        }
    }

    // Caso seja enviado falha sem a presença de um codigo.
    public void failure(Throwable throwable, int origin) {
        // JsonMappingException is checked first because it is itself an IOException. Swapping the
        // checks would report mapping failures as NETWORKING.
        if (throwable instanceof JsonMappingException){
            // Events built through this constructor carry no message, unlike those built by
            // createError.
            sendEvent(new BaseErrorEvent(BaseErrorEvent.CONVERT, origin));
        } else if (throwable instanceof IOException){
            sendEvent(new BaseErrorEvent(BaseErrorEvent.NETWORKING, origin));
        } else{
            // Anything that is neither a mapping error nor an I/O error, such as a
            // RuntimeException, ends as GENERIC.
            sendEvent(new BaseErrorEvent(BaseErrorEvent.GENERIC, origin));
        }

    }



    /**
     * Every event of this class goes through here, so all of them are posted on the service bus
     * and none on the repository bus.
     */
    private void sendEvent(BaseErrorEvent event) {
        bus.getService().post(event);
    }

    /**
     * messageId becomes the errorType; message may be null when the body could not be parsed, or
     * empty when it comes from the code-only overloads.
     */
    private BaseErrorEvent createError(String message, int messageId, int origin) {
        BaseErrorEvent event = new BaseErrorEvent();
        event.setOrigin(origin);
        event.setErrorType(messageId);
        event.setMessage(message);
        return event;
    }

    /**
     * Reads the body as a BaseErrorEvent JSON object and keeps only its message. Jackson's
     * readValue throws IOException subtypes for malformed or unmappable JSON, so such a body
     * yields null instead of an exception.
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
     * Same pattern for MyTeamVO: returns null on a null stream or on any parse failure.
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
