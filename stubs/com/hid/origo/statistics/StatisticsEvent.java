// Stand-in for the Origo SDK's StatisticsEvent (SDK not served): the kinds of recorded events.
package com.hid.origo.statistics;

public class StatisticsEvent {
    public enum EventType {
        APP_STARTED
    }
}
