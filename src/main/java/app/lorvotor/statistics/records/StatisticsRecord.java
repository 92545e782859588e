package app.lorvotor.statistics.records;

/**
 * One entry recorded in a statistics session.
 */
public abstract class StatisticsRecord {
}
