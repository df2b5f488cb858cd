/*
 * Wires up a HorizonClient from newly built parts. A schema provider reads from a local string
 * store named horizon-schemas-storage and fetches through its own OkHttp transport. An event bus
 * combines a ticker thread, a repository over the model holder, a second transport and an event
 * validator. A JSON schema validator, another event validator and a coroutine scope complete the
 * client. Every call builds new clients, transports and a new ticker; of the objects it creates,
 * only defaultConverter is shared across calls.
 */
package app.horizon2;

import android.content.Context;

import app.identification.EventValidatorImpl;
import app.model.wrapper.ModelHolder;
import app.network.OkHttpTransport;

import com.selvoro.horizonclient.HorizonClient;
import com.selvoro.horizonclient.bus.EventBus;
import com.selvoro.horizonclient.schema.JsonSchemaValidator;
import com.selvoro.horizonclient.schema.SchemaProvider;
import com.selvoro.horizonclient.storage.EventsRepository;
import com.selvoro.horizonclient.storage.LocalStorage;
import com.selvoro.horizonclient.ticker.TickerAlreadyRunningException;
import com.selvoro.horizonclient.ticker.TickerThread;

import horizon.dispatch.EventDispatcher;
import horizon.logging.LoggerProvider;

import kotlinx.coroutines.K_2;
import kotlinx.coroutines.Y_2;
import kotlinx.coroutines.internal.f_2;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

public final class HorizonClientFactory {

    /**
     * The single LoggerProvider handed to every client this factory creates, and readable by other
     * code through this public field.
     */
    @NotNull
    public static final LoggerProvider defaultConverter = new LoggerProvider();

    @NotNull
    public static HorizonClient create(@NotNull Context context,
                                       @NotNull EventDispatcher eventDispatcher,
                                       @NotNull ModelHolder modelHolder,
                                       HorizonClient.Companion.LogLevel logLevel)
            throws TickerAlreadyRunningException {
        HorizonClient.Companion companion = HorizonClient.Companion;
        LocalStorage<String> schemasCache = new LocalStorage<>(context, "horizon-schemas-storage");

        OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
        OkHttpTransport schemasTransport = new OkHttpTransport(okHttpClient);
        LoggerProvider dataConverter = defaultConverter;
        SchemaProvider schemaProvider =
                new SchemaProvider(schemasCache, schemasTransport, eventDispatcher, logLevel);

        TickerThread tickerThread = new TickerThread();
        EventsRepository eventsRepository = new EventsRepository(modelHolder);

        // A separate OkHttpClient for events, so schema fetches and event sends do not share one
        // client instance.
        OkHttpClient eventsOkHttpClient = new OkHttpClient.Builder().build();
        OkHttpTransport eventsHttpTransport = new OkHttpTransport(eventsOkHttpClient);
        EventValidatorImpl eventValidator =
                EventValidatorImpl.Companion.create(context, eventDispatcher);
        EventBus eventsBus = new EventBus(tickerThread,
                                          eventsRepository,
                                          eventsHttpTransport,
                                          eventValidator,
                                          eventDispatcher);

        JsonSchemaValidator jsonValidator = new JsonSchemaValidator();
        // A second validator is built instead of reusing eventValidator, so the bus and the client
        // each hold their own instance.
        EventValidatorImpl validator =
                EventValidatorImpl.Companion.create(context, eventDispatcher);
        f_2 coroutineScope = K_2.a(Y_2.a);
        return new HorizonClient(schemaProvider,
                                 eventsBus,
                                 jsonValidator, validator, coroutineScope,
                                 dataConverter);
    }
}
