package gallera;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import p.g;
import p.l.a.a;
import p.l.a.l_2;

public final class AsyncTasks {

    public static final <T> AsyncTask<Void, Void, T> createAsyncTask(final a<? extends T> task, final l_2<? super Throwable, g> onError, final l_2<? super T, g> onSuccess) {
        p.l.b.g.f(task, StringDecoder.decode("", '6', '\u0003'));
        p.l.b.g.f(onError, StringDecoder.decodeKeyed("", 'y', 'N', '\0'));
        p.l.b.g.f(onSuccess, StringDecoder.decode("", '\u00f7', '\u0001'));
        final class ResultTask extends AsyncTask<Void, Void, T> {
            private Throwable error;

            @Override
            public T doInBackground(Void... params) {
                p.l.b.g.f(params, StringDecoder.decode("", '\u0001', '\u0004'));
                Object result;
                try {
                    result = task.invoke();
                } catch (Throwable e) {
                    error = e;
                    result = null;
                }
                return (T) result;
            }

            @Override
            public void onPostExecute(T result) {
                // a missing result, or a missing return from the success handler, goes to the error handler
                if (result == null || onSuccess.invoke(result) == null) {
                    Throwable error = this.error;
                    if (error == null) {
                        p.l.b.g.k(StringDecoder.decode("", ' ', '\u0004'));
                        throw null;
                    }
                    onError.invoke(error);
                }
            }
        }
        return new ResultTask();
    }

    public static final <T> AsyncTask<Void, Void, T> runAsync(a<? extends T> task, l_2<? super Throwable, g> onError, l_2<? super T, g> onSuccess) {
        p.l.b.g.f(task, StringDecoder.decode("", '\u00ff', '\u0001'));
        p.l.b.g.f(onError, StringDecoder.decode("", '\u00f9', '\u0002'));
        p.l.b.g.f(onSuccess, StringDecoder.decodeKeyed("", '\u00a8', 'M', '\0'));
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        p.l.b.g.b(executor, StringDecoder.decodeKeyed("", '_', '\u00a8', '\0'));
        return runAsyncOn(executor, task, onError, onSuccess);
    }

    public static final <T> AsyncTask<Void, Void, T> runAsyncOn(Executor executor, a<? extends T> task, l_2<? super Throwable, g> onError, l_2<? super T, g> onSuccess) {
        p.l.b.g.f(executor, StringDecoder.decode("", 'j', '\u0003'));
        p.l.b.g.f(task, StringDecoder.decodeKeyed("", '\u00f7', 's', '\0'));
        p.l.b.g.f(onError, StringDecoder.decode("", '"', '\u0002'));
        p.l.b.g.f(onSuccess, StringDecoder.decode("", '\u00bc', '\u0001'));
        AsyncTask<Void, Void, T> executeOnExecutor = createAsyncTask(task, onError, onSuccess).executeOnExecutor(executor, new Void[0]);
        p.l.b.g.b(executeOnExecutor, StringDecoder.decode("", '\u00dc', '\u0005'));
        return executeOnExecutor;
    }
}
