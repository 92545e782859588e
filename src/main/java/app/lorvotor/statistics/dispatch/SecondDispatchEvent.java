/*
 * A DispatchEvent kind with no fields of its own; only its class tells it apart.
 */
package app.lorvotor.statistics.dispatch;

public class SecondDispatchEvent extends DispatchEvent {
}
