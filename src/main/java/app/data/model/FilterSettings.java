package app.data.model;

/**
 * FilterSettings - The sensitive-data rules that the chat settings carry: each rule names its
 * action, its regexes (one a line) and the replacement text.
 */
public final class FilterSettings {

    public static final class Rule {
        private final String id;
        private final String name;
        private final String action;
        private final String pattern;
        private final String replacement;

        public Rule(String id, String name, String action, String pattern, String replacement) {
            this.id = id;
            this.name = name;
            this.action = action;
            this.pattern = pattern;
            this.replacement = replacement;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAction() {
            return action;
        }

        public String getPattern() {
            return pattern;
        }

        public String getReplacement() {
            return replacement;
        }
    }
}
