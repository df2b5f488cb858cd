// Stand-in for Airship's TagGroupsEditor (Airship is not served): collects tag group edits and
// applies them, in order, to the named user's groups. Only the members the app calls.
package com.urbanairship.channel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TagGroupsEditor {

    private final Map<String, Set<String>> groups;

    private final List<Runnable> edits = new ArrayList<>();

    public TagGroupsEditor(Map<String, Set<String>> groups) {
        this.groups = groups;
    }

    public TagGroupsEditor setTags(String group, Set<String> tags) {
        Set<String> copy = new HashSet<>(tags);
        edits.add(() -> groups.put(group, copy));
        return this;
    }

    public TagGroupsEditor setTag(String group, String tag) {
        return setTags(group, Collections.singleton(tag));
    }

    public TagGroupsEditor removeTags(String group, Set<String> tags) {
        Set<String> copy = new HashSet<>(tags);
        edits.add(() -> {
            Set<String> current = groups.get(group);
            if (current != null) {
                current.removeAll(copy);
            }
        });
        return this;
    }

    public void apply() {
        for (Runnable edit : edits) {
            edit.run();
        }
        edits.clear();
    }
}
