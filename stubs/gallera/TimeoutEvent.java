// Stand-in for gallera's kind of timeout.
package gallera;

public enum TimeoutEvent {
    SESSION
}
