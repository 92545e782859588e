package app.lorvotor.statistics.dispatch;

/**
 * An event posted to the statistics session for sending.
 */
public abstract class DispatchEvent {
}
