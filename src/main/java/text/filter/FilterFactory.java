/*
 * Turns each settings rule into a RegexTextFilter, keeping the rules in their input order.
 */
package text.filter;

import app.data.model.FilterSettings;
import model.PatternRule;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * Creates filters from the [FilterSettings.Rule] objects; each rule's pattern text holds one regex per line.
 */
public final class FilterFactory {

    public static PatternRule[] createFilters(FilterSettings.Rule... patterns) {
        ArrayList rules = new ArrayList();
        for (FilterSettings.Rule rule : patterns) {
            ArrayList patterns2 = new ArrayList();
            // The pattern text is split on newline characters and each line is compiled on its
            // own, so "foo\nbar" yields two patterns. An empty line becomes an empty pattern, and
            // an invalid line throws PatternSyntaxException, which stops the whole call.
            for (String item : rule.getPattern().split("\\n")) {
                patterns2.add(Pattern.compile(item));
            }
            rules.add(new RegexTextFilter(rule.getId(), rule.getName(), rule.getAction(), rule.getReplacement(), (Pattern[]) patterns2.toArray(new Pattern[0])));
        }
        return (PatternRule[]) rules.toArray(new PatternRule[0]);
    }
}
