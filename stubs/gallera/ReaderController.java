// Stand-in for gallera's reader controller; ReaderSessionManager uses its timeout callback.
package gallera;

public class ReaderController {
    public interface Callback {
        void onTimeout(TimeoutEvent event, long elapsedMillis);
    }
}
