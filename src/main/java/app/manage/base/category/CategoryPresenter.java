package app.manage.base.category;

import android.content.Context;

/**
 * Holds a context, a listener and a subscription container, with no behaviour of its own.
 */
public class CategoryPresenter {

    public Context context;

    public n.p.a_2 subscriptions;

    public CategoryListener listener;
}
