package app.json2;

import java.io.IOException;
import java.io.Writer;

/**
 * Objects that can write their own JSON text to a {@link Writer}.
 */
public interface JsonStreamWritable
{
    /**
     * write JSON representation to out.
     */
    public void writeJSONString(Writer out) throws IOException;
}
