/*
 * Holds a Context, a subscription set and a CategoryListener as public fields, with no behaviour
 * of its own.
 */
package app.manage.base.category;

import android.content.Context;

import rx.subscriptions.CompositeSubscription;

public class CategoryPresenter {

    public Context context;

    public CompositeSubscription subscriptions;

    public CategoryListener listener;
}
