// Stand-in for gallera's authentication data: bytes of a kind.
package gallera;

public interface AuthDataSource {
    enum Kind {
        IFD,
        ICC
    }

    byte[] getBytes();

    Kind getKind();
}
