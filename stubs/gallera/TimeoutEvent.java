package gallera;

/** Stand-in for gallera's kind of timeout. */
public enum TimeoutEvent {
    SESSION
}
