// Stand-in for gallera's APDU answers, as hex strings.
package gallera;

import java.util.List;

public class ApduResponses {
    private final List<String> responseApdus;

    public ApduResponses(List<String> responseApdus) {
        this.responseApdus = responseApdus;
    }

    public List<String> getResponseApdus() {
        return responseApdus;
    }
}
