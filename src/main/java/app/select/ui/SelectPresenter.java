package app.select.ui;

import android.content.Context;

import com.zentenex.album.R;

import app.data.Count;
import app.data.Refresh;
import app.data.Summary;
import app.data.TagList;
import app.pkg.util.bus.RxBus;

import java.util.List;

import n.p.a_2;

/**
 * Turns bus events into calls on the view. The view must be assigned before the first event
 * arrives, because every handler calls it.
 */
public class SelectPresenter {

	public SelectView view;
	public Context context;

	public a_2 subscriptions;
	public String[] selectedPaths;

	public List<String> selectedList;
	public String unzipPath = "";

	public SelectPresenter(final Context context) {
		this.context = context;
		subscriptions = new a_2();
		subscriptions.a(RxBus.Holder.INSTANCE.toObservable(TagList.class).a(tagList -> {
			selectedList = tagList.tags;
			// Holds the same paths as selectedList, copied into an array.
			selectedPaths = new String[selectedList.size()];
			for (int i = 0; i < selectedPaths.length; i++) {
				selectedPaths[i] = selectedList.get(i);
			}
			view.clearItems();
			// The message is the count followed by the string resource, e.g. "3" plus the resource
			// text.
			view.showMessage(selectedList.size() + context.getString(R.string._selected));
			// An empty list shows the empty state, but the count is still updated to 0.
			if (selectedList.size() == 0) {
				view.showEmptyState();
			}
			view.updateCount(selectedList.size());

		}, Throwable::printStackTrace));
		subscriptions.a(RxBus.Holder.INSTANCE.toObservable(app.data.Empty.class).a(empty -> {
			view.showEmptyState();
		}, Throwable::printStackTrace));
		subscriptions.a(RxBus.Holder.INSTANCE.toObservable(Summary.class).a(summary -> {
			// Stored before the task starts so the task can read the path.
			unzipPath = summary.summary;
			view.startTask("unzip");
		}, Throwable::printStackTrace));
		subscriptions.a(RxBus.Holder.INSTANCE.toObservable(Refresh.class).a(refresh -> {
			view.refresh();
		}, Throwable::printStackTrace));
		subscriptions.a(RxBus.Holder.INSTANCE.toObservable(Count.class).a(count -> {
			view.showMessage(count.count + context.getString(R.string._selected));
		}, Throwable::printStackTrace));
		subscriptions.a(RxBus.Holder.INSTANCE.toObservable(app.data.Reload.class).a(reload -> {
			view.refresh();
		}, Throwable::printStackTrace));
	}
}
