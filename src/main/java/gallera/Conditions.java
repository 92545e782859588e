package gallera;

import c.f.c.u.e;

import java.util.Iterator;

import p.c_2;
import p.l.a.a;
import p.l.a.l_2;
import p.l.a.p_2;
import p.l.b.g;
import p.l.b.h;

public final class Conditions {
    public static final boolean ensureTrueLazy(a<Boolean> condition, a<?> onFailure) {
        g.f(condition, StringDecoder.decode("", '\u0011', '\0'));
        g.f(onFailure, StringDecoder.decodeKeyed("", '\u00fb', 'I', '\0'));
        boolean booleanValue = condition.invoke().booleanValue();
        if (booleanValue) {
            return booleanValue;
        }
        onFailure.invoke();
        throw null;
    }

    public static final <T> T ensureFalse(T t, a<?> onFailure) {
        g.f(onFailure, StringDecoder.decode("", 'k', '\u0005'));
        if (!(t instanceof Boolean)) {
            StringDecoder.decode("\n", '\u00bb', '\0');
            g.h();
            throw null;
        } else if (((Boolean) t).booleanValue()) {
            StringDecoder.decodeKeyed("", '\u000f', '\\', '\u0001');
            g.h();
            throw null;
        }
        onFailure.invoke();
        throw null;
    }

    public static final boolean ensureTrue(boolean condition, a<?> onFailure) {
        g.f(onFailure, StringDecoder.decode("", 'k', '\u0002'));
        if (condition) {
            return condition;
        }
        onFailure.invoke();
        throw null;
    }

    public static final <T> T requireMatch(T t, l_2<? super T, Boolean> predicate, a<?> onFailure) {
        g.f(predicate, StringDecoder.decode("", '\u00a5', '\u0001'));
        g.f(onFailure, StringDecoder.decode("", 'e', '\0'));
        if (t == null || !predicate.invoke(t).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return t;
    }

    public static Object requireMatchDefault$default(Object value, l_2 predicate, a onFailure, int mask, Object unused) {
        if ((mask & 2) != 0) {
            predicate = DefaultMatchPredicate.INSTANCE;
        }
        g.f(predicate, StringDecoder.decode("", '\u00e9', '\u0004'));
        g.f(onFailure, StringDecoder.decode("", '\u00e6', '\u0004'));
        if (value == null || !((Boolean) predicate.invoke(value)).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return value;
    }

    public static final <T> T requireValid(T t, l_2<? super T, Boolean> predicate, a<?> onFailure) {
        g.f(predicate, StringDecoder.decodeKeyed("", '\u0014', '\u0091', '\u0002'));
        g.f(onFailure, StringDecoder.decodeKeyed("", '\u00bf', '\u00d9', '\u0001'));
        if (t == null || !predicate.invoke(t).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return t;
    }

    public static final <T, U> c_2<T, U> pairIf(T t, U u, p_2<? super T, ? super U, Boolean> predicate, a<?> onFailure) {
        g.f(predicate, StringDecoder.decode("", ',', '\0'));
        g.f(onFailure, StringDecoder.decodeKeyed("", '\u00c0', '\u00ed', '\u0001'));
        if (t == null || u == null || !predicate.invoke(t, u).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return new c_2<>(t, u);
    }

    public static c_2 pairWithDefault$default(Object first, Object second, p_2 predicate, a onFailure, int mask, Object unused) {
        if ((mask & 4) != 0) {
            predicate = DefaultPairPredicate.INSTANCE;
        }
        g.f(predicate, StringDecoder.decode("", '\u00fe', '\u0003'));
        g.f(onFailure, StringDecoder.decode("", '\u00fb', '\u0003'));
        if (first == null || second == null || !((Boolean) predicate.invoke(first, second)).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return new c_2(first, second);
    }

    public static final <T> boolean isIn(T value, T... values) {
        g.f(values, StringDecoder.decode("", '\u00bb', '\u0002'));
        return e.I(values, value);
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

    public static final <T, U extends T> void ifEqual(T t, U u, l_2<? super U, p.g> action) {
        g.f(action, StringDecoder.decode("", '\u00d0', '\u0003'));
        if (g.a(t, u)) {
            action.invoke((U) t);
        }
    }

    public static final <T, U extends T> void ifNotEqual(T t, U u, l_2<? super T, p.g> action) {
        g.f(action, StringDecoder.decodeKeyed("", '\u00c4', '\u00a9', '\u0001'));
        if (g.a(t, u)) {
            return;
        }
        action.invoke(t);
    }

    public static final <T> String notImplemented() {
        StringDecoder.decodeKeyed("", 'L', '&', '\u0003');
        g.h();
        throw null;
    }

    public static final String simpleClassName(Object value) {
        g.f(value, StringDecoder.decodeKeyed("", '\u00b5', 'h', '\u0001'));
        return value.getClass().getSimpleName();
    }

    // Function that hands out the next value of the wrapped supplier.
    public static final class LazyValue<T> extends h implements a<T> {
        private final a<? extends T> supplier;

        public LazyValue(a<? extends T> supplier) {
            super(0);
            this.supplier = supplier;
        }

        @Override
        public final T invoke() {
            return this.supplier.invoke();
        }
    }

    // Runs the action for every value of the sequence produced by the supplier.
    public static final <T> void forEachOf(a<? extends T> supplier, l_2<? super T, p.g> action) {
        g.f(supplier, StringDecoder.decode("", '\u0002', '\u0004'));
        g.f(action, StringDecoder.decodeKeyed("", '\u00d1', 'r', '\u0001'));
        Iterator it = ((p.o.a) e.s0(new LazyValue<T>(supplier))).iterator();
        while (it.hasNext()) {
            action.invoke((T) it.next());
        }
    }

    public static final <T> Iterable<T> singletonIterable(T t) {
        return e.g1(t);
    }

    // Runs the block with a scope whose resources are closed afterwards.
    public static final <T> T useScope(l_2<? super CloseableScope, ? extends T> block) {
        g.f(block, StringDecoder.decodeKeyed("", '\u00fa', '\u00b7', '\u0001'));
        CloseableScope scope = new CloseableScope();
        T result;
        try {
            result = block.invoke(scope);
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                e.C(scope, error);
            }
        }
        e.C(scope, null);
        return result;
    }

    public static Object checkPredicate$default(Object value, l_2 predicate, a onFailure, int mask, Object unused) {
        if ((mask & 1) != 0) {
            predicate = DefaultCheckPredicate.INSTANCE;
        }
        g.f(predicate, StringDecoder.decode("", '\u00fe', '\u0002'));
        g.f(onFailure, StringDecoder.decodeKeyed("", '\u00a2', 'Q', '\u0003'));
        if (value == null || !((Boolean) predicate.invoke(value)).booleanValue()) {
            onFailure.invoke();
            throw null;
        }
        return value;
    }

    // Default predicate that accepts every pair.
    private static final class DefaultPairPredicate extends h implements p_2 {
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
    private static final class DefaultCheckPredicate extends h implements l_2 {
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
    private static final class DefaultMatchPredicate extends h implements l_2 {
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
