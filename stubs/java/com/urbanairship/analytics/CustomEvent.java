// Stand-in for Airship's CustomEvent (Airship is not served): a named event.
package com.urbanairship.analytics;

public class CustomEvent {

    private final String eventName;

    CustomEvent(Builder builder) {
        eventName = builder.eventName;
    }

    public String getEventName() {
        return eventName;
    }

    public static Builder newBuilder(String eventName) {
        return new Builder(eventName);
    }

    public static class Builder {

        private final String eventName;

        public Builder(String eventName) {
            this.eventName = eventName;
        }

        public CustomEvent build() {
            return new CustomEvent(this);
        }
    }
}
