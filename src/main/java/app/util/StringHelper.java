/*
 * Stateless static helpers that build strings with StringBuilder or concatenation, write warning
 * and debug logs, compute small int, long and float formulas, and store Bouncy Castle XMSSMT
 * parameter sets under integer keys. There are no fields, so the methods share nothing, but those
 * taking a StringBuilder or map change the caller's object.
 */
package app.util;

import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.HashMap;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.pqc.crypto.xmss.XMSSMTParameters;
import org.xmlpull.v1.XmlPullParser;

public class StringHelper {

    public static StringBuilder createPairBuilder(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    /**
     * The constructor rejects a string that is not a valid dotted object identifier with
     * IllegalArgumentException; intern() returns one shared instance for equal identifiers.
     */
    public static ASN1ObjectIdentifier createFromString(String value) {
        return (new ASN1ObjectIdentifier(value)).intern();
    }

    /**
     * Stored in the caller's raw HashMap under record; a repeated key replaces the earlier
     * parameters.
     */
    public static void putRecord(int first, int second, ASN1ObjectIdentifier identifier, HashMap map, Integer record) {
        map.put(record, new XMSSMTParameters(first, second, identifier));
    }

    /**
     * The capacity only sizes the first buffer: a value too small still yields the full text,
     * while a negative one throws NegativeArraySizeException.
     */
    public static void logWarning(int capacity, String first, String second, String tag) {
        Log.w(tag, (new StringBuilder(capacity)).append(first).append(second).toString());
    }

    public static void logWarningConcat(int capacity, String first, String second, String third, String tag) {
        Log.w(tag, (new StringBuilder(capacity)).append(first).append(second).append(third).toString());
    }

    /**
     * Appends the fragment's toString, or "null", to the caller's builder, which keeps that text
     * after logging.
     */
    public static void logFragment(StringBuilder builder, Fragment fragment, String tag) {
        builder.append(fragment);
        Log.d(tag, builder.toString());
    }

    /**
     * BigInteger.mod gives a result from 0 to divisor minus 1 even for negative values: modulo(7,
     * 23) is 2 and modulo(7, -1) is 6; a divisor of 0 or less throws ArithmeticException.
     */
    public static int modulo(long divisor, BigInteger value) {
        return value.mod(BigInteger.valueOf(divisor)).intValue();
    }

    /**
     * String.valueOf turns null into "null", so lengthOffset(null, 2) is 6 rather than a
     * NullPointerException; lengthOffset("abc", 2) is 5.
     */
    public static int lengthOffset(String text, int offset) {
        return String.valueOf(text).length() + offset;
    }

    /**
     * Overflow wraps silently in long arithmetic; multiplyAdd(2, 3, 1, 4) is (6 + 1) * 4 = 28.
     */
    public static long multiplyAdd(long value, long factor, long addend, long multiplier) {
        return (value * factor + addend) * multiplier;
    }

    /**
     * scaleDifference(10, 4, 0.5f, 1) is 6 * 0.5 + 1 = 4.
     */
    public static float scaleDifference(float value, float base, float scale, float offset) {
        return (value - base) * scale + offset;
    }

    public static int sumFour(int first, int second, int third, int fourth) {
        return first + second + third + fourth;
    }

    public static String concatWithCapacity(int capacity, String first, String second, String third) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).toString();
    }

    /**
     * nextName consumes the next property name, leaving the reader at its value, and throws
     * IllegalStateException when the next token is not a name.
     */
    public static String readJsonName(JsonReader reader) throws IOException {
        String name = reader.nextName();
        // the hash value itself is not used
        name.hashCode();
        return name;
    }

    /**
     * The simple name goes in twice: String.class with " to " and "." ends the builder with
     * "String to String."; anonymous classes have an empty simple name.
     */
    public static String appendSimpleNames(Class type, StringBuilder builder, String middle, String suffix) {
        builder.append(type.getSimpleName());
        builder.append(middle);
        builder.append(type.getSimpleName());
        builder.append(suffix);
        return builder.toString();
    }

    public static String concatInt(String prefix, int number) {
        return prefix + number;
    }

    public static String concatIntBetween(String prefix, int number, String suffix) {
        return prefix + number + suffix;
    }

    public static String concatTwoInts(String prefix, int first, String middle, int second) {
        return prefix + first + middle + second;
    }

    public static String concatLong(String prefix, long number) {
        return prefix + number;
    }

    public static String concatUri(String prefix, Uri uri) {
        return prefix + uri;
    }

    public static String concatFragment(String prefix, Fragment fragment, String suffix) {
        return prefix + fragment + suffix;
    }

    public static int netDifference(int first, int second, int third, int fourth) {
        return first + second - third - fourth;
    }

    public static String concatException(String prefix, Exception exception) {
        return prefix + exception;
    }

    public static String concatObject(String prefix, Object object) {
        return prefix + object;
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String concatThreeStrings(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatType(String prefix, Type type) {
        return prefix + type;
    }

    /**
     * Returns the builder's whole content, including anything it held before, not just the two
     * appended parts.
     */
    public static String appendIntAndString(StringBuilder builder, int number, String suffix) {
        builder.append(number);
        builder.append(suffix);
        return builder.toString();
    }

    public static String appendTwoStrings(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    public static String appendParserPosition(XmlPullParser xmlPullParser, StringBuilder builder, String suffix) {
        builder.append(xmlPullParser.getPositionDescription());
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder createBuilderWithCapacity(int capacity, String first, String second, String third, String fourth) {
        return (new StringBuilder(capacity)).append(first).append(second).append(third).append(fourth);
    }

    public static StringBuilder createBuilderFrom(String text) {
        return (new StringBuilder()).append(text);
    }

    /**
     * Multiplication comes before integer division, which truncates toward zero: 7, 3, 2, 1 gives
     * 21 / 2 + 1 = 11; a divisor of 0 throws ArithmeticException.
     */
    public static int multiplyDivideAdd(int value, int factor, int divisor, int addend) {
        return value * factor / divisor + addend;
    }

    public static StringBuilder createBuilderWithInt(String prefix, int number, String suffix) {
        return (new StringBuilder()).append(prefix).append(number).append(suffix);
    }

    public static StringBuilder createBuilderWithInts(String prefix, int first, String middle, int second, String suffix) {
        return (new StringBuilder()).append(prefix).append(first).append(middle).append(second).append(suffix);
    }
}
