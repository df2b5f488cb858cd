// Stand-in for Airship's NamedUser (Airship is not served): the user id the app names and the tag
// groups set on it, kept in memory. Only the members the app calls.
package com.urbanairship.push;

import com.urbanairship.channel.TagGroupsEditor;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class NamedUser {

    private String id;

    private final Map<String, Set<String>> tagGroups = new HashMap<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public TagGroupsEditor editTagGroups() {
        return new TagGroupsEditor(tagGroups);
    }

    /** The tag groups as the last applied edits left them. */
    public Map<String, Set<String>> getTagGroups() {
        return tagGroups;
    }
}
