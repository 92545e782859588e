package app.lorvotor.statistics;

/**
 * A run of usage statistics for one app start.
 */
public interface StatisticsSession {
}
