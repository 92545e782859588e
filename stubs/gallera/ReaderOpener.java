// Stand-in for gallera's runner of the opening protocol: knows whether an opening runs and reports its length.
package gallera;

import com.assaabloy.mobilekeys.api.ble.BleSessionReport;

public class ReaderOpener {
    private boolean inSession;

    public void beginSession() {
        inSession = true;
    }

    public boolean isInSession() {
        return inSession;
    }

    public void finishSession(BleSessionReport report, long sessionStartTime) {
        if (inSession) {
            report.logEvent("Finished after " + (System.currentTimeMillis() - sessionStartTime) + " ms");
        }
        inSession = false;
    }
}
