// Stand-in for the hidden-string decoder of ReaderSessionManager: decodes nothing and returns its text argument
// as it is.
package gallera;

public final class StringCipher {
    private StringCipher() {
    }

    public static String decode(String text, char key, char length) {
        return text;
    }

    public static String decodeExtended(String text, char key, char salt, char length) {
        return text;
    }
}
