package app.lorvotor.statistics.records;

/**
 * Recorded when the session is bound to an endpoint.
 */
public class EndpointRecord extends StatisticsRecord {
}
