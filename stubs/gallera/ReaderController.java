package gallera;

/** Stand-in for gallera's reader controller; ReaderSessionManager uses its timeout callback. */
public class ReaderController {
    public interface Callback {
        void onTimeout(TimeoutEvent event, long elapsedMillis);
    }
}
