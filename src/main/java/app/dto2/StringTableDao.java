/*
 * Contract for saving a string value and looking it up by id.
 */
package app.dto2;

import org.jetbrains.annotations.NotNull;

public interface StringTableDao {
    void insert(@NotNull StringDTO stringDTO);

    StringDTO get(@NotNull String id);
}
