package app.manage.base;

import android.content.Context;

/**
 * Holds a listener, a context and a subscription container for manager screens.
 */
public class ManagerHost {

    public Listener listener;
    public Context context;

    public n.p.a_2 subscriptions;

    public void load() {
        throw null;
    }
}
