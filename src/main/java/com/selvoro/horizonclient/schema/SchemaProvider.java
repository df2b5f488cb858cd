/*
 * Holds every known event schema in one JSONObject, keyed by event name and version. The
 * constructor restores it from the first entry of the Store and then tells the listener whether
 * any schemas are present. getSchema then reads nested objects out of that in-memory object.
 */
package com.selvoro.horizonclient.schema;

import android.util.Log;

import com.selvoro.horizonclient.HorizonClient;
import com.selvoro.horizonclient.storage.FileStore;
import com.selvoro.horizonclient.storage.Store;

import dispatch.EventDispatcher;

import horizon.error.SchemaUnavailableError;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.g_2;
import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.l0_2;

import logging.DefaultLogger;

import network.DefaultHttpTransport;
import app.network.HttpTransport;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import status.SchemaListener;

public final class SchemaProvider implements SchemaSource {

    @NotNull
    public final Store<String> storage;
    @NotNull
    public final HttpTransport fetcher;
    public final SchemaListener listener;

    @NotNull
    public final EventDispatcher cache;

    @NotNull
    public JSONObject schema = new JSONObject();

    public SchemaProvider(@NotNull FileStore storage, @NotNull DefaultHttpTransport fetcher, @NotNull EventDispatcher cache, HorizonClient.Companion.ClientSchemaListener listener) {
        this.storage = storage;
        this.fetcher = fetcher;
        this.listener = listener;
        this.cache = cache;

        try {
            Collection<String> load = storage.load();
            // Only the first stored string is parsed; an empty store leaves an empty object.
            schema = (!load.isEmpty()) ? new JSONObject(CollectionsKt.first(load)) : new JSONObject();

            // An empty object counts as unavailable, whether nothing was stored or a stored "{}"
            // was read.
            if (schema.length() == 0) {
               listener.onSchemaUnavailable(new SchemaUnavailableError());
            } else {
               listener.onSchemaAvailable();
            }
        } catch (Throwable exception) {
            Log.i("Horizon", DefaultLogger.formatMessage("SchemaProvider","could not recover schema file " + exception.getMessage() + "."));
            listener.onSchemaUnavailable(new SchemaUnavailableError());
        }

        // The retrySchemas job is started after the listener call in both the success and the
        // failure path.
        g_2.c(l0_2.a, t_2.a, null, new SchemaProvider$retrySchemas$1(this, null), 2);
    }

    @Override
    @NotNull
    public final String getSchema(@NotNull String eventName, @NotNull String version) throws SchemaNotFoundException {
        // For event "purchase" and version "2" the key is "purchase-2".
        String cacheKey = eventName + "-" + version;

        if (schema.has(cacheKey)) {
            // Returns the nested object as text, the form that SchemaValidator.validate takes as
            // schemaString.
            return this.schema.getJSONObject(cacheKey).toString();
        } else {
            throw new SchemaNotFoundException(eventName, version);
        }
    }
}
