// Stand-in for the R8 outline helper gallera calls: joins two strings.
package outline;

public final class Outlines {
    private Outlines() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
