package gallera;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;

import kotlin.text.CharsKt;

/**
 * Hex formatting helpers.
 */
public final class HexUtils {
    public static final String toHex8(int i) {
        CharsKt.checkRadix(16);
        String hexString = Long.toString((long)i & 0xffffffffL, 16);
        Intrinsics.checkExpressionValueIsNotNull(hexString, StringDecoder.decode("", '\u00c4', '\u0000'));
        Intrinsics.checkNotNullParameter(hexString, "$this$padStart");
        // left-pad with zeros to eight digits
        CharSequence padded;
        if (8 <= hexString.length()) {
            padded = hexString.subSequence(0, hexString.length());
        } else {
            StringBuilder builder = new StringBuilder(8);
            for (int missing = 8 - hexString.length(); missing > 0; missing--) {
                builder.append('0');
            }
            builder.append((CharSequence) hexString);
            padded = builder;
        }
        return padded.toString();
    }

    public static final <T> String identityHex(T t) {
        return toHex8(System.identityHashCode(t));
    }

    public static final <T> Logger notImplemented(final T t) {
        StringDecoder.decode("", '=', '\u0004');
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    public static final <T> Logger notImplementedRef(final T t) {
        StringDecoder.decodeKeyed("&", '\u00cc', '\u009e', '\u0002');
        Intrinsics.throwUndefinedForReified();
        throw null;
    }
}
