/*
 * Holds the state of one statistics session: fixed identifying strings, a StatisticsStorage over
 * the context's preferences, and two in-memory lists. record appends only after start() has set
 * started, and recordEvent wraps an event type in a TypedRecord and passes through the same check.
 * post appends to posted unconditionally.
 */
package app.lorvotor.statistics;

import android.content.Context;

import com.hid.origo.statistics.StatisticsEvent;

import java.util.ArrayList;
import java.util.List;

import app.lorvotor.statistics.dispatch.DispatchEvent;
import app.lorvotor.statistics.records.StatisticsRecord;
import app.lorvotor.statistics.records.TypedRecord;

/**
 * Keeps the records of one app start in order; records made before start() are dropped.
 */
public class StatisticsSessionImpl implements StatisticsSession {
    public final StatisticsStorage storage;
    public final String appKey;
    public final String deviceId;
    public final String clientInfo;
    public final String apiVersion;
    public final List<StatisticsRecord> records = new ArrayList<>();
    /**
     * Unlike records, this list is filled whether or not the session has started.
     */
    public final List<DispatchEvent> posted = new ArrayList<>();
    public String endpointId;
    /**
     * False until start() is called, and nothing here sets it back, so once started every later
     * record is kept.
     */
    public boolean started;

    public StatisticsSessionImpl(Context context, String appKey, String deviceId, String clientInfo, String apiVersion) {
        this.storage = new StatisticsStorage(context);
        this.appKey = appKey;
        this.deviceId = deviceId;
        this.clientInfo = clientInfo;
        this.apiVersion = apiVersion;
    }

    public void start() {
        started = true;
    }

    public void record(StatisticsRecord record) {
        if (started) {
            records.add(record);
        }
    }

    public void recordEvent(StatisticsEvent.EventType eventType) {
        record(new TypedRecord(eventType));
    }

    public void post(DispatchEvent event) {
        posted.add(event);
    }

    /**
     * Stays null until this is called, and a later call replaces the value.
     */
    public void setEndpointId(String endpointId) {
        this.endpointId = endpointId;
    }
}
