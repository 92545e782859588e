// Stand-in for gallera's hidden-string decoder: decodes nothing and returns its text argument as it is.
package gallera;

public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text, char key, char length) {
        return text;
    }

    public static String decodeKeyed(String text, char key, char salt, char length) {
        return text;
    }
}
