/*
 * Shows a message when a LabeledPair event's suffix is "remove", using the event's prefix as the
 * text. updateApps() pushes a loaded app list to the view and then ends its refresh. view must be
 * assigned after construction and before any event or updateApps() call arrives.
 */
package app.manage.apps;

import android.content.Context;

import app.data.LabeledPair;
import app.model.AppInfo;
import app.pkg.util.bus.RxBus;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

public class AppPresenter {

    public AppView view;
    public CompositeSubscription subscriptions;
    public Context context;

    public AppPresenter(Context context) {
        this.context = context;
        subscriptions = new CompositeSubscription();

        subscriptions.add(RxBus.Holder.INSTANCE.observe(LabeledPair.class)
                        .subscribe(event -> {
                            if (event.suffix.equals("remove"))
                                view.showMessage(event.prefix);
                        }, Throwable::printStackTrace)
        );
    }

    public void updateApps(List<AppInfo> appList) {
        view.showApps(appList);
        view.finishRefresh();
    }
}
