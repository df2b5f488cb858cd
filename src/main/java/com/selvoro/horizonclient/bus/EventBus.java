/*
 * Queues events in storage and sends them from ticker callbacks. publish saves an event and may
 * restart the ticker, while each tick polls a priority batch and hands it to the sink with the bus
 * id, the transport and headers that the validator adds to an empty map.
 */
package com.selvoro.horizonclient.bus;

import com.selvoro.horizonclient.Log.Logger;
import com.selvoro.horizonclient.dependecy.DependencyInjection;
import com.selvoro.horizonclient.model.InternalEvent;
import com.selvoro.horizonclient.storage.EventsRepository;
import com.selvoro.horizonclient.storage.EventsStorage;
import com.selvoro.horizonclient.ticker.Ticker;
import com.selvoro.horizonclient.ticker.TickerAlreadyRunningException;
import com.selvoro.horizonclient.ticker.TickerThread;

import sender.HorizonInternalEventSender;
import app.network.HttpTransport;
import app.network.OkHttpTransport;
import app.identification.EventValidatorImpl;
import app.identification.ProviderRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

/**
 * Stores events and drives a ticker that starts when the bus is built and again on publishes that
 * clear identifiers. Each tick sends up to BULK_SIZE priority events through the sink once the
 * identification is ready; a failed send stores them again, and an empty queue stops the ticker.
 */
public final class EventBus implements EventStore {

    public long sequence;
    public final Ticker ticker;
    public final HorizonInternalEventSender sink;
    public final Logger logger;
    public final HttpTransport serializer;
    public final EventsStorage storage;
    public final ProviderRegistry validator;
    @NotNull
    public final String busId;

    /**
     * Caps the events polled per tick; with 120 priority events stored, one tick polls at most 50.
     */
    public static final int BULK_SIZE = 50;

    public EventBus(
            TickerThread ticker,
            EventsRepository eventRepository,
            OkHttpTransport serializer,
            EventValidatorImpl defaultIdentificationValidator,
            HorizonInternalEventSender sendEventUseCase
    ) throws TickerAlreadyRunningException {
        Logger defaultConverter = DependencyInjection.INSTANCE.getLogger();
        String newId = UUID.randomUUID().toString();

        this.ticker = ticker;
        storage = eventRepository;
        this.serializer = serializer;
        validator = defaultIdentificationValidator;
        sink = sendEventUseCase;
        busId = newId;
        logger = defaultConverter;
        // The callback is set before start, so the first tick already reaches onTick. It always
        // passes true, so ticks only poll with the priority flag set. A
        // TickerAlreadyRunningException from start propagates out of the constructor.
        ticker.onTick = () -> {
            onTick(true, ticker);
            return Unit.INSTANCE;
        };
        ticker.start();
    }

    @Override
    public void publish(@NotNull InternalEvent event, boolean clearIdentifiers, PublishCallback callback) {
        storage.save(new InternalEvent[]{event}, clearIdentifiers, callback);
        if (clearIdentifiers) {
            try {
                ticker.start();
            } catch (Throwable e) {
                // An already running ticker is ignored, and other failures are only logged, and
                // only when a logger exists, so the ticker start never makes publish throw.
                if (!(e instanceof TickerAlreadyRunningException) && this.logger != null) {
                    this.logger.error("EventBus", "failed to start ticker " + e.getMessage(), e);
                }
            }
        }
    }

    @Override
    @NotNull
    public List<InternalEvent> loadEvents(int limit) {
        // Passes false as the priority flag, unlike onTick, which always passes true.
        return storage.poll(limit, false);
    }

    private void onTick(boolean priority, Ticker ticker) {
        // An empty priority count stops the ticker, and a publish with clearIdentifiers set starts
        // it again.
        if (storage.count(priority) == 0) {
            logger.debug("EventBus", "Auto stop, there are no events to send");
            ticker.stop();
            return;
        }
        // While the identification is not ready nothing is taken from the queue, so events wait
        // for a later tick.
        if (!validator.isReady()) {
            logger.warning("EventBus", "identification is not ready", null);
            return;
        }
        List<InternalEvent> events = storage.poll(BULK_SIZE, priority);
        boolean sent;
        try {
            sent = sink.send(busId, events, serializer, validator.applyHeaders(new HashMap<>()));
        } catch (Exception e) {
            logger.error("EventBus", "failed to send " + events.size() + " events " + e.getMessage(), e);
            // A thrown exception is logged with the batch size and handled like a send that
            // returned false.
            sent = false;
        }
        if (!sent) {
            // The batch is saved again with the same flag and no callback, so a later tick retries
            // it without telling any caller.
            storage.save(events.toArray(new InternalEvent[0]), priority, null);
        }
    }
}
