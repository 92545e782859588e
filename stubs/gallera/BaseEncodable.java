// Stand-in for gallera's base of an encodable frame: its frame type, taken from the constructor or an APDU's
// header.
package gallera;

import u.a.b.c0.k_2;
import u.a.b.c0.o_2;

public abstract class BaseEncodable implements Encodable {
    private final byte type;

    public BaseEncodable(byte type, short maxSize) {
        this.type = type;
    }

    public BaseEncodable(o_2 apdu) {
        this.type = apdu.c0.g(true)[0];
    }

    @Override
    public void reset() {
    }

    /** Nothing here closes an encodable: it is open from construction on. */
    public boolean isOpen() {
        return true;
    }

    public k_2 createPacket() {
        return new k_2(type);
    }
}
