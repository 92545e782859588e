package gallera;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class Conditions {
    public static final boolean ensureTrueLazy(Function0<Boolean> condition, Function0<?> onFailure) {
        Intrinsics.checkParameterIsNotNull(condition, StringDecoder.decode("", '\u0011', '\0'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeKeyed("", '\u00fb', 'I', '\0'));
        boolean booleanValue = condition.invoke().booleanValue();
        if (booleanValue) {
            return booleanValue;
        }
        onFailure.invoke();
        throw null;
    }

    public static final <T> T ensureFalse(T t, Function0<?> onFailure) {
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", 'k', '\u0005'));
        if (!(t instanceof Boolean)) {
            StringDecoder.decode("\n", '\u00bb', '\0');
            Intrinsics.throwUndefinedForReified();
            throw null;
        } else if (((Boolean) t).booleanValue()) {
            StringDecoder.decodeKeyed("", '\u000f', '\\', '\u0001');
            onFailure.invoke();
            throw null;
        }
        return t;
    }

    public static final boolean ensureTrue(boolean condition, Function0<?> onFailure) {
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", 'k', '\u0002'));
        if (condition) {
            return condition;
        }
        onFailure.invoke();
        throw null;
    }

    public static final <T> T requireMatch(T t, Function1<? super T, Boolean> predicate, Function0<?> onFailure) {
        Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u00a5', '\u0001'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", 'e', '\0'));
        if (t == null || !predicate.invoke(t).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return t;
    }

    public static Object requireMatch$default(Object value, Function1 predicate, Function0 onFailure, int mask, Object unused) {
        if ((mask & 2) != 0) {
            predicate = DefaultMatchPredicate.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u00e9', '\u0004'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", '\u00e6', '\u0004'));
        if (value == null || !((Boolean) predicate.invoke(value)).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return value;
    }

    public static final <T> T requireValid(T t, Function1<? super T, Boolean> predicate, Function0<?> onFailure) {
        Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decodeKeyed("", '\u0014', '\u0091', '\u0002'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeKeyed("", '\u00bf', '\u00d9', '\u0001'));
        if (t == null || !predicate.invoke(t).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return t;
    }

    public static final <T, U> Pair<T, U> pairIf(T t, U u, Function2<? super T, ? super U, Boolean> predicate, Function0<?> onFailure) {
        Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", ',', '\0'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeKeyed("", '\u00c0', '\u00ed', '\u0001'));
        if (t == null || u == null || !predicate.invoke(t, u).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return new Pair<>(t, u);
    }

    public static Pair pairIf$default(Object first, Object second, Function2 predicate, Function0 onFailure, int mask, Object unused) {
        if ((mask & 4) != 0) {
            predicate = DefaultPairPredicate.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u00fe', '\u0003'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decode("", '\u00fb', '\u0003'));
        if (first == null || second == null || !((Boolean) predicate.invoke(first, second)).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return new Pair(first, second);
    }

    public static final <T> boolean isIn(T value, T... values) {
        Intrinsics.checkParameterIsNotNull(values, StringDecoder.decode("", '\u00bb', '\u0002'));
        return ArraysKt.contains(values, value);
    }

    public static final boolean isNotNull(Object value) {
        return value != null;
    }

    public static final boolean isNull(Object value) {
        return value == null;
    }

    public static final boolean isNullOrEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static final <T, U extends T> void ifEqual(T t, U u, Function1<? super U, Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", '\u00d0', '\u0003'));
        if (Intrinsics.areEqual(t, u)) {
            action.invoke((U) t);
        }
    }

    public static final <T, U extends T> void ifNotEqual(T t, U u, Function1<? super T, Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decodeKeyed("", '\u00c4', '\u00a9', '\u0001'));
        if (Intrinsics.areEqual(t, u)) {
            return;
        }
        action.invoke(t);
    }

    public static final <T> String notImplemented() {
        StringDecoder.decodeKeyed("", 'L', '&', '\u0003');
        Intrinsics.throwUndefinedForReified();
        throw null;
    }

    public static final String simpleClassName(Object value) {
        Intrinsics.checkParameterIsNotNull(value, StringDecoder.decodeKeyed("", '\u00b5', 'h', '\u0001'));
        return value.getClass().getSimpleName();
    }

    // Function that hands out the next value of the wrapped supplier.
    public static final class LazyValue<T> extends Lambda<T> implements Function0<T> {
        private final Function0<? extends T> supplier;

        public LazyValue(Function0<? extends T> supplier) {
            super(0);
            this.supplier = supplier;
        }

        @Override
        public final T invoke() {
            return this.supplier.invoke();
        }
    }

    // Runs the action for every value of the sequence produced by the supplier.
    public static final <T> void forEachOf(Function0<? extends T> supplier, Function1<? super T, Unit> action) {
        Intrinsics.checkParameterIsNotNull(supplier, StringDecoder.decode("", '\u0002', '\u0004'));
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decodeKeyed("", '\u00d1', 'r', '\u0001'));
        Iterator it = ((Sequence) SequencesKt.generateSequence(new LazyValue<T>(supplier))).iterator();
        while (it.hasNext()) {
            action.invoke((T) it.next());
        }
    }

    public static final <T> Iterable<T> singletonIterable(T t) {
        return CollectionsKt.listOf(t);
    }

    // Runs the block with a scope whose resources are closed afterwards.
    public static final <T> T useScope(Function1<? super CloseableScope, ? extends T> block) {
        Intrinsics.checkParameterIsNotNull(block, StringDecoder.decodeKeyed("", '\u00fa', '\u00b7', '\u0001'));
        CloseableScope scope = new CloseableScope();
        T result;
        try {
            result = block.invoke(scope);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(scope, error);
            }
        }
        CloseableKt.closeFinally(scope, null);
        return result;
    }

    public static Object checkPredicate$default(Object value, Function1 predicate, Function0 onFailure, int mask, Object unused) {
        if ((mask & 1) != 0) {
            predicate = DefaultCheckPredicate.INSTANCE;
        }
        Intrinsics.checkParameterIsNotNull(predicate, StringDecoder.decode("", '\u00fe', '\u0002'));
        Intrinsics.checkParameterIsNotNull(onFailure, StringDecoder.decodeKeyed("", '\u00a2', 'Q', '\u0003'));
        if (value == null || !((Boolean) predicate.invoke(value)).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return value;
    }

    // Default predicate that accepts every pair.
    private static final class DefaultPairPredicate extends Lambda implements Function2 {
        public static final DefaultPairPredicate INSTANCE = new DefaultPairPredicate();

        public DefaultPairPredicate() {
            super(2);
        }

        public final boolean test(Object first, Object second) {
            return true;
        }

        @Override
        public Object invoke(Object first, Object second) {
            return test(first, second);
        }
    }

    // Default predicate that accepts every value.
    private static final class DefaultCheckPredicate extends Lambda implements Function1 {
        public static final DefaultCheckPredicate INSTANCE = new DefaultCheckPredicate();

        public DefaultCheckPredicate() {
            super(1);
        }

        public final boolean test(Object value) {
            return true;
        }

        @Override
        public Object invoke(Object value) {
            return test(value);
        }
    }

    // Default predicate that accepts every value.
    private static final class DefaultMatchPredicate extends Lambda implements Function1 {
        public static final DefaultMatchPredicate INSTANCE = new DefaultMatchPredicate();

        public DefaultMatchPredicate() {
            super(1);
        }

        public final boolean test(Object value) {
            return true;
        }

        @Override
        public Object invoke(Object value) {
            return test(value);
        }
    }
}
