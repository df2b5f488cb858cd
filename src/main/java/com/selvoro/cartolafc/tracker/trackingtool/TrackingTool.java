package com.selvoro.cartolafc.tracker.trackingtool;

import com.selvoro.cartolafc.tracker.entity.event.Event;
import com.selvoro.cartolafc.tracker.entity.property.Property;
import com.selvoro.cartolafc.tracker.entity.screen.Screen;

/**
 * What an analytics tool that the app reports to does: events, screen views and user properties.
 */
public interface TrackingTool {
    String getUa();

    String getClientId();

    void sendEvent(String category, String action, String label);

    void send(Event event);

    void send(Screen screen);

    void set(Property property);
}
