// Stand-in for Airship's ActionRegistry (Airship is not served): actions by name, with Airship's own
// deep link and external URL actions registered under their long and short names.
package com.urbanairship.actions;

import java.util.HashMap;
import java.util.Map;

public class ActionRegistry {

    private final Map<String, Entry> entries = new HashMap<>();

    public ActionRegistry() {
        register(new Entry(new DeepLinkAction()), "deep_link_action", "^d");
        register(new Entry(new OpenExternalUrlAction()), "open_external_url_action", "^u");
    }

    private void register(Entry entry, String... names) {
        for (String name : names) {
            entries.put(name, entry);
        }
    }

    public Entry getEntry(String name) {
        return entries.get(name);
    }

    public static class Entry {

        private Action defaultAction;

        Entry(Action defaultAction) {
            this.defaultAction = defaultAction;
        }

        public Action getDefaultAction() {
            return defaultAction;
        }

        public void setDefaultAction(Action action) {
            defaultAction = action;
        }
    }
}
