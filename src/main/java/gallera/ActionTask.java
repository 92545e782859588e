package gallera;

import android.os.AsyncTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionTask extends AsyncTask<Void, Void, Void> {

    private final Function0<Unit> action;

    public ActionTask(Function0<Unit> action) {
        Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", 'T', '\u0002'));
        this.action = action;
    }

    @Override
    public Void doInBackground(Void... params) {
        Intrinsics.checkParameterIsNotNull(params, StringDecoder.decode("", '\u00a4', '\u0001'));
        this.action.invoke();
        return null;
    }

    public final Function0<Unit> getAction() {
        return this.action;
    }
}
