/*
 * Holds a raw, untyped ArrayList of entries.
 */
package registry;

import java.util.ArrayList;

public final class FactoryList {
    public final ArrayList entries = new ArrayList();
}
