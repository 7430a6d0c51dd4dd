package ui.base;

import com.qualalia.filemanager.ui.category.FileCategoryFragment;

public abstract class StorageRefreshFragment extends BaseFragment {
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden) {
			// Every subclass must be a FileCategoryFragment. Any other subclass throws
			// ClassCastException when shown.
			FileCategoryFragment thisCategoryFragment = (FileCategoryFragment) this;
			// 更新可用空间等的显示
			thisCategoryFragment.mMemoryProgressbar.refresh();
			thisCategoryFragment.mStorageProgressbar.refresh();
		}
	}
}
