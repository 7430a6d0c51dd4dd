package app.manage.apps;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zentenex.album.R;

import app.model.AppInfo;
import app.pkg.util.InstalledPackagesLoader;
import app.select.ui.PackageChangeReceiver;
import es.dmoral.toasty.Toasty;
import rx.Observable;
import rx.schedulers.Schedulers;
import ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Installed apps, all or the user's only, with pull to reload; reports removed packages while it
 * lives.
 */
public class AppManagerFragment extends BaseFragment implements AppView {
    public AppPresenter presenter;
    public AppAdapter adapter;
    public PackageChangeReceiver receiver;
    public SwipeRefreshLayout refreshLayout;
    public CheckBox userApps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new AppPresenter(requireContext());
        presenter.view = this;
        adapter = new AppAdapter(requireContext(), new ArrayList<>());
        receiver = new PackageChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addDataScheme("package");
        requireContext().registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireContext().unregisterReceiver(receiver);
        presenter.subscriptions.unsubscribe();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_manager;
    }

    @Override
    public void initRootView(View view, Bundle savedInstanceState) {
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this::load);
        userApps = view.findViewById(R.id.cb_user_apps);
        userApps.setOnCheckedChangeListener((button, checked) -> load());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        load();
    }

    public void load() {
        showProgress();
        presenter.subscriptions.add(Observable.create(new InstalledPackagesLoader(requireContext(), userApps.isChecked()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.from(ContextCompat.getMainExecutor(requireContext())))
                .subscribe(presenter::updateApps, Throwable::printStackTrace));
    }

    @Override
    public void showApps(List<AppInfo> appList) {
        adapter.data = appList;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMessage(String message) {
        Toasty.normal(requireContext(), getString(R.string.fm_app_removed, message)).show();
    }

    @Override
    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showProgress() {
        refreshLayout.setRefreshing(true);
    }
}
