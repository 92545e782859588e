// Stand-in for gallera's registry of known readers, by device address.
package gallera;

import com.assaabloy.mobilekeys.api.ble.Reader;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReaderRegistry {
    private final Map<String, Reader> readers;

    public ReaderRegistry(Map<String, Reader> readers) {
        this.readers = new LinkedHashMap<>(readers);
    }

    public Iterable<Reader> getReaders() {
        return readers.values();
    }

    public Reader findReader(String address) {
        return readers.get(address);
    }
}
