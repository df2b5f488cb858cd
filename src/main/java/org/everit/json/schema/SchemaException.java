package org.everit.json.schema;

import com.google.common.base.Joiner;
import com.google.common.collect.FluentIterable;

import java.util.List;

import x20.t_2;

public class SchemaException extends RuntimeException {
    private static final long serialVersionUID = 5987489689035036987L;

    /**
     * Constructor.
     *
     * @param message the message of the exception.
     */
    public SchemaException(final String message) {
        super(message);
    }

    /**
     * Constructor.
     *
     * @param key             the key in the object which type is wrong.
     * @param valueType       the expected type of the object.
     * @param actualValueType the value found under the key.
     */
    public SchemaException(final String key, final Class<?> valueType, final Object actualValueType) {
        // valueType must not be null, or getSimpleName throws. A null actual value is written as
        // "null". For example, key "age", Integer.class and "x" give "key age : expected type:
        // Integer , found : String".
        this(String.format("key %s : expected type: %s , found : %s",
                key,
                valueType.getSimpleName(),
                actualValueType == null ? "null" : actualValueType.getClass().getSimpleName()));
    }

    /**
     * Constructor.
     *
     * @param message the message of the exception.
     * @param e       the cause.
     */
    public SchemaException(final String message, final Throwable e) {
        super(message, e);
    }

    /**
     * Constructor.
     *
     * @param key              the key in the object which type is wrong.
     * @param allowedValues    the expected types the object should be one of.
     * @param existingDataType the value found under the key.
     */
    public SchemaException(final String key, final List<Class<?>> allowedValues, final Object existingDataType) {
        // Each allowed type is transformed by t_2 and then joined with ", " to form the list shown
        // in the message. A null existingDataType prints "null".
        this(String.format("key %s: expected type is one of %s, found: %s",
                key,
                Joiner.on(", ").join(FluentIterable.from(allowedValues).transform(new t_2())),
                existingDataType == null ? "null" : existingDataType.getClass().getSimpleName()));
    }
}
