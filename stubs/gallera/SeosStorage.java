// Stand-in for gallera's SEOS key storage: its id and when each key was last used.
package gallera;

import java.util.HashMap;
import java.util.Map;

public class SeosStorage {
    private final String id;
    private final Map<String, Long> lastUsed = new HashMap<>();

    public SeosStorage(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public synchronized void setLastUsed(String keyId, long time) {
        lastUsed.put(keyId, time);
    }
}
