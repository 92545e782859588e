package gallera;

import android.os.AsyncTask;

import p.g;
import p.l.a.a;

public final class ActionTask extends AsyncTask<Void, Void, Void> {

    private final a<g> action;

    public ActionTask(a<g> action) {
        p.l.b.g.f(action, StringDecoder.decode("", 'T', '\u0002'));
        this.action = action;
    }

    @Override
    public Void doInBackground(Void... params) {
        p.l.b.g.f(params, StringDecoder.decode("", '\u00a4', '\u0001'));
        this.action.invoke();
        return null;
    }

    public final a<g> getAction() {
        return this.action;
    }
}
