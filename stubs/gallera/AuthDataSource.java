package gallera;

/** Stand-in for gallera's authentication data: bytes of a kind. */
public interface AuthDataSource {
    enum Kind {
        IFD,
        ICC
    }

    byte[] getBytes();

    Kind getKind();
}
