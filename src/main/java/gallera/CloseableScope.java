package gallera;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import kotlin.jvm.internal.Intrinsics;

public final class CloseableScope implements Closeable {
    private List<Closeable> closeables = new ArrayList();

    public final <T extends Closeable> T manage(T t) {
        Intrinsics.checkParameterIsNotNull(t, StringDecoder.decode("", '\u00ec', '\u0005'));
        this.closeables.add(t);
        return t;
    }

    /** Closes the registered resources in reverse order and rethrows the first failure. */
    @Override // java.io.Closeable, java.lang.AutoCloseable
    public void close() {
        Throwable th = null;
        List<Closeable> list = this.closeables;
        if (!list.isEmpty()) {
            ListIterator<Closeable> listIterator = list.listIterator(list.size());
            while (listIterator.hasPrevious()) {
                Closeable previous = listIterator.previous();
                try {
                    previous.close();
                } catch (Throwable error) {
                    if (th == null) {
                        th = error;
                    }
                }
            }
        }
        if (th != null) {
            throw rethrow(th);
        }
    }

    // Throws the given throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
