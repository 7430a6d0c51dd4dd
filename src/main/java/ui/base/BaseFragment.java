/*
 * Inflates and binds the layout once and keeps the root view across view recreations. On every
 * onCreateView it calls initRootView, initView and initData in that order.
 */
package ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
	public View rootView;

	public BaseFragment() {
		this.getClass().getSimpleName();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// Inflated only on the first call; later calls reuse the same view and ButterKnife
		// binding.
		if (rootView == null) {
			rootView = inflater.inflate(getLayoutId(), container, false);
			ButterKnife.bind(this, rootView);
		}
		// A reused root may still be attached to its old container, and adding a view that already
		// has a parent throws.
		if (rootView.getParent() != null) {
			((ViewGroup) rootView.getParent()).removeView(rootView);
		}
		initRootView(rootView, savedInstanceState);
		initView();
		initData();
		return rootView;
	}

	public abstract int getLayoutId();

	public abstract void initRootView(View view, Bundle savedInstanceState);

	public abstract void initView();

	public abstract void initData();
}
