/*
 * A statistics record carrying only an SDK event type; recordEvent creates one per call.
 */
package app.lorvotor.statistics.records;

import com.hid.origo.statistics.StatisticsEvent;

public class TypedRecord extends StatisticsRecord {
    public final StatisticsEvent.EventType eventType;

    public TypedRecord(StatisticsEvent.EventType eventType) {
        this.eventType = eventType;
    }
}
