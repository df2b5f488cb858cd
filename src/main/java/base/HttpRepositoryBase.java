package base;

import br.com.ralratro.cartolafc.base.repository.service.ApiClient2;
import br.com.ralratro.cartolafc.base.repository.service.ErrorHandler;

import bus.EventBusProvider;

/**
 * Base of the older app's HTTP repositories: the API client, the error handler that turns
 * failures into ApiMessage events, and the shared event bus that results are posted on.
 */
public abstract class HttpRepositoryBase {

    public final ApiClient2 apiClient = new ApiClient2();

    public final ErrorHandler errorHandler = new ErrorHandler();

    public final EventBusProvider eventManager = EventBusProvider.getInstance();
}
