/*
 * Holds a Listener, a Context and a subscription set as public fields for a manager component.
 */
package app.manage.base;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

public class ManagerHost {

    public Listener listener;
    public Context context;

    public CompositeSubscription subscriptions;

    public void load() {
        throw null;
    }
}
