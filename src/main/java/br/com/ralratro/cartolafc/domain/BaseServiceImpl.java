/*
 * Base for services that need the app's bus and one shared Jackson mapper to turn JSON from a
 * stream or a string into objects.
 */
package br.com.ralratro.cartolafc.domain;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.common.Bus;
import br.com.ralratro.cartolafc.common.Bus_;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;

public abstract class BaseServiceImpl {

    static final ObjectMapper OBJECT_MAPPER = new ObjectMapper();
    final Bus bus;

    {
        // Each instance looks up the bus from the application singleton during construction,
        // before any subclass constructor body runs.
        bus = Bus_.getInstance_(ElravexApplication_.getInstance());
    }

    <T> T convertJsonToObject(InputStream jsonFromFile, Class<T> type) {
        // Returns null when parsing fails, after printing the stack trace, so callers must check
        // the result.
        try {
            return OBJECT_MAPPER.readValue(jsonFromFile, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    <T> T convertJsonToObject(String jsonString, Class<T> type) {
        try {
            return OBJECT_MAPPER.readValue(jsonString, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

}
