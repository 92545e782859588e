// Stand-in for gallera's encoding error, named by its reason code.
package gallera;

public class EncodingException extends RuntimeException {
    public final short reason;

    public EncodingException(short reason) {
        super("encoding failed: " + reason);
        this.reason = reason;
    }

    public static void fail(short reason) {
        throw new EncodingException(reason);
    }
}
