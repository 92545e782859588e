package gallera;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncTasks {

    public static final <T> AsyncTask<Void, Void, T> createAsyncTask(final Function0<? extends T> task, final Function1<? super Throwable, Unit> onError, final Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(task, StringDecoder.decode("", '6', '\u0003'));
        Intrinsics.checkParameterIsNotNull(onError, StringDecoder.decodeKeyed("", 'y', 'N', '\0'));
        Intrinsics.checkParameterIsNotNull(onSuccess, StringDecoder.decode("", '\u00f7', '\u0001'));
        final class ResultTask extends AsyncTask<Void, Void, T> {
            private Throwable error;

            @Override
            public T doInBackground(Void... params) {
                Intrinsics.checkParameterIsNotNull(params, StringDecoder.decode("", '\u0001', '\u0004'));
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
                // the recorded error, not a missing result or handler return, tells a failure
                Throwable error = this.error;
                if (error == null) {
                    onSuccess.invoke(result);
                    return;
                }
                onError.invoke(error);
            }
        }
        return new ResultTask();
    }

    public static final <T> AsyncTask<Void, Void, T> runAsync(Function0<? extends T> task, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(task, StringDecoder.decode("", '\u00ff', '\u0001'));
        Intrinsics.checkParameterIsNotNull(onError, StringDecoder.decode("", '\u00f9', '\u0002'));
        Intrinsics.checkParameterIsNotNull(onSuccess, StringDecoder.decodeKeyed("", '\u00a8', 'M', '\0'));
        Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;
        Intrinsics.checkExpressionValueIsNotNull(executor, StringDecoder.decodeKeyed("", '_', '\u00a8', '\0'));
        return runAsyncOn(executor, task, onError, onSuccess);
    }

    public static final <T> AsyncTask<Void, Void, T> runAsyncOn(Executor executor, Function0<? extends T> task, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        Intrinsics.checkParameterIsNotNull(executor, StringDecoder.decode("", 'j', '\u0003'));
        Intrinsics.checkParameterIsNotNull(task, StringDecoder.decodeKeyed("", '\u00f7', 's', '\0'));
        Intrinsics.checkParameterIsNotNull(onError, StringDecoder.decode("", '"', '\u0002'));
        Intrinsics.checkParameterIsNotNull(onSuccess, StringDecoder.decode("", '\u00bc', '\u0001'));
        AsyncTask<Void, Void, T> executeOnExecutor = AsyncTasks.<T>createAsyncTask(task, onError, onSuccess).executeOnExecutor(executor, new Void[0]);
        Intrinsics.checkExpressionValueIsNotNull(executeOnExecutor, StringDecoder.decode("", '\u00dc', '\u0005'));
        return executeOnExecutor;
    }
}
