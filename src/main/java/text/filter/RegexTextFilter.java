/*
 * Stores a rule's id, name, action, replacement and compiled patterns, exposing them through the
 * PatternRule getters. getCategory returns the replacement text.
 */
package text.filter;

import model.PatternRule;

import java.util.Arrays;
import java.util.regex.Pattern;

/**
 * A [PatternRule] backed by regular expressions.
 */
public final class RegexTextFilter implements PatternRule {

    public final Pattern[] patterns;
    public final String name;
    public final String action;
    public final String replacement;
    public final String id;

    /**
     * @param patterns The array of regular expressions to be used for filtering the text.
     */
    public RegexTextFilter(String id, String name, String action, String replacement, Pattern... patterns) {
        this.id = id;
        this.name = name;
        this.action = action;
        // A null replacement is stored as an empty string, so getCategory and toString never
        // return or print null for it.
        String replacement2 = "";
        if (replacement != null) {
            replacement2 = replacement;
        }
        this.replacement = replacement2;
        this.patterns = patterns;
    }

    @Override
    public final Pattern[] getPatterns() {
        return this.patterns;
    }

    @Override
    public final String getCategory() {
        return this.replacement;
    }

    @Override
    public final String getAction() {
        return this.action;
    }

    @Override
    public final String getId() {
        return this.id;
    }

    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * Chooses one of three formats by exact, case-sensitive match on the action, and throws
     * NullPointerException if the action is null. The prefix is the interface's simple name,
     * PatternRule, not this class's name.
     */
    @Override
    public final String toString() {
        String action = this.action;
        boolean remove = action.equals("Remove");
        Pattern[] patterns = this.patterns;
        String name = this.name;
        String id = this.id;
        // "Remove" prints the action and the patterns under the key pattern, for example
        // PatternRule[id=1, name=n, action=Remove, pattern=[a, b]].
        if (remove) {
            String simpleName = PatternRule.class.getSimpleName();
            String array = Arrays.toString(patterns);
            StringBuilder builder = new StringBuilder(simpleName).append("[id=").append(id).append(", name=").append(name);
            builder.append(", action=").append(action).append(", pattern=").append(array);
            return builder.append("]").toString();
        } else if (!action.equals("Replace")) {
            String simpleName2 = PatternRule.class.getSimpleName();
            String array2 = Arrays.toString(patterns);
            return new StringBuilder(simpleName2).append("[id=").append(id).append(", name=").append(name).append(", action=UNKNOWN, pattern=").append(array2).append("]").toString();
        } else {
            String simpleName3 = PatternRule.class.getSimpleName();
            String array3 = Arrays.toString(patterns);
            StringBuilder builder = new StringBuilder(simpleName3).append("[id=").append(id).append(", name=").append(name);
            builder.append(", action=").append(action).append(", replacement=");
            return builder.append(this.replacement).append(", patterns=").append(array3).append("]").toString();
        }
    }
}
