package text.filter;

import app.push.tasks.FcmTaskContinuation;

import androidx.fragment.app.I_2;
import androidx.room.q_2;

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
        // A null replacement is stored as "", so getCategory never returns null.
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

    /**
     * Returns the replacement text.
     */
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

    @Override
    public final String toString() {
        String action = this.action;
        // Matching is exact and case-sensitive, so "remove" counts as an unknown action; a null
        // action throws NullPointerException here.
        boolean remove = action.equals("Remove");
        Pattern[] patterns = this.patterns;
        String name = this.name;
        String id = this.id;
        // "Remove" prints id, name, action and the patterns under the key "pattern".
        if (remove) {
            String simpleName = PatternRule.class.getSimpleName();
            String array = Arrays.toString(patterns);
            StringBuilder builder = FcmTaskContinuation.concatenate(simpleName, "[id=", id, ", name=", name);
            q_2.b(builder, ", action=", action, ", pattern=", array);
            return builder.append("]").toString();
        } else if (!action.equals("Replace")) {
            String simpleName2 = PatternRule.class.getSimpleName();
            String array2 = Arrays.toString(patterns);
            return androidx.fragment.app.b_2.a(FcmTaskContinuation.concatenate(simpleName2, "[id=", id, ", name=", name), ", action=UNKNOWN, pattern=", array2, "]");
        } else {
            String simpleName3 = PatternRule.class.getSimpleName();
            String array3 = Arrays.toString(patterns);
            // "Replace" also prints the replacement, and lists the patterns under the key
            // "patterns".
            StringBuilder builder = FcmTaskContinuation.concatenate(simpleName3, "[id=", id, ", name=", name);
            androidx.compose.animation.core.b_2.c(builder, ", action=", action, ", replacement=");
            return I_2.a(builder, this.replacement, ", patterns=", array3, "]");
        }
    }
}
