package app.select.ui;

import android.content.Context;

import com.zentenex.album.R;

import app.data.Count;
import app.data.Refresh;
import app.data.Summary;
import app.data.TagList;
import app.pkg.util.bus.RxBus;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

/**
 * Turns bus events into calls on the view. The view must be assigned before the first event
 * arrives, because every handler calls it.
 */
public class SelectPresenter {

	public SelectView view;
	public Context context;

	public CompositeSubscription subscriptions;
	public String[] selectedPaths;

	public List<String> selectedList;
	public String unzipPath = "";

	public SelectPresenter(final Context context) {
		this.context = context;
		subscriptions = new CompositeSubscription();
		subscriptions.add(RxBus.Holder.INSTANCE.observe(TagList.class).subscribe(tagList -> {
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
		subscriptions.add(RxBus.Holder.INSTANCE.observe(app.data.Empty.class).subscribe(empty -> {
			view.showEmptyState();
		}, Throwable::printStackTrace));
		subscriptions.add(RxBus.Holder.INSTANCE.observe(Summary.class).subscribe(summary -> {
			// Stored before the task starts so the task can read the path.
			unzipPath = summary.summary;
			view.startTask("unzip");
		}, Throwable::printStackTrace));
		subscriptions.add(RxBus.Holder.INSTANCE.observe(Refresh.class).subscribe(refresh -> {
			view.refresh();
		}, Throwable::printStackTrace));
		subscriptions.add(RxBus.Holder.INSTANCE.observe(Count.class).subscribe(count -> {
			view.showMessage(count.count + context.getString(R.string._selected));
		}, Throwable::printStackTrace));
		subscriptions.add(RxBus.Holder.INSTANCE.observe(app.data.Reload.class).subscribe(reload -> {
			view.refresh();
		}, Throwable::printStackTrace));
	}
}
