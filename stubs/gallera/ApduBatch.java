// Stand-in for gallera's APDUs to send, as hex strings.
package gallera;

import java.util.ArrayList;
import java.util.List;

public class ApduBatch {
    private final List<String> apdus;

    private ApduBatch(List<String> apdus) {
        this.apdus = apdus;
    }

    public static ApduBatch fromApdus(List<String> apdus) {
        return new ApduBatch(apdus == null ? new ArrayList<>() : new ArrayList<>(apdus));
    }

    public List<String> getApdus() {
        return apdus;
    }
}
