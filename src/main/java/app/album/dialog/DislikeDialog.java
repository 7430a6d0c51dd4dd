/*
 * Shows a custom list of FilterWord options on top of the SDK base class TTDislikeDialogAbstract.
 * The constructor flattens nested options into one list. The base class inflates getLayoutId, and
 * onCreate fills that layout's list through FilterWordAdapter. Tapping a row dismisses the dialog.
 */
package app.album.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.zentenex.album.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
	public final List<FilterWord> filterWords;
	/**
	 * Listener for row taps; the tapped row's FilterWord is read only when this is set.
	 */
	public DislikeListener listener;
	
	public DislikeDialog(@NonNull final Context context, final List<FilterWord> filterWords) {
		super(context);
		this.filterWords = flattenFilterWords(filterWords);
	}
	
	public interface DislikeListener {
	}
	
	/**
	 * Depth-first flattening keeps only leaf words, in order: [A with options B and C, D] becomes
	 * [B, C, D]. A null list yields an empty result, and the recursive call reaches options nested
	 * at any depth.
	 */
	public final List<FilterWord> flattenFilterWords(final List<FilterWord> filterWords) {
		final List<FilterWord> result = new ArrayList<>();
		if (filterWords != null) {
			for (FilterWord word : filterWords) {
				if (word.hasSecondOptions()) {
					// 递归处理有二级选项的项目
					result.addAll(flattenFilterWords(word.getOptions()));
				} else {
					// 直接添加没有二级选项的项目
					result.add(word);
				}
			}
		}
		return result;
	}
	
	@Override//自定义指定dialog视图
	public int getLayoutId() {
		return R.layout.dlg_dislike_custom;//inflate布局
	}
	
	@Override
	public int[] getTTDislikeListViewIds() {
		// Same id as the list looked up in onCreate, inside dlg_dislike_custom.
		return new int[]{R.id.lv_dislike_custom};
	}
	
	@Override//dialog宽高
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}
	
	@Override//使用findViewById()，进行数据绑定和点击事件处理
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter reads filterWords as flattened in the constructor, so each row is one leaf
		// option.
		final TTDislikeListView mDislikeListView = findViewById(R.id.lv_dislike_custom);
		mDislikeListView.setAdapter(new FilterWordAdapter());
		mDislikeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
				dismiss();//dialog消失
				if (listener != null) {
					try {
						// getItem returns the flattened FilterWord at this position; any failure
						// in the lookup or the cast is swallowed.
						FilterWord filterWord = (FilterWord) adapterView.getAdapter().getItem(position);
					} catch (final Throwable ignored) {
					
					}
				}
			}
		});
	}
	
	/**
	 * Serves filterWords to the list; the null checks give zero rows and null items when there is
	 * no list.
	 */
	public class FilterWordAdapter extends BaseAdapter {//适配器，作为列表适配
		@Override
		public int getCount() {
			return filterWords == null ? 0 : filterWords.size();
		}
		
		@Override
		public Object getItem(final int position) {
			return filterWords == null ? null : filterWords.get(position);
		}
		
		@Override
		public long getItemId(final int position) {
			return position;
		}
		
		@Override
		public View getView(final int position, final View convertView, final ViewGroup parent) {
			FilterWord filterWord = (FilterWord) getItem(position);
			// A new TextView is built for every row instead of reusing convertView. It has 40
			// pixels of padding on each side and shows the word's name, centred in black.
			TextView text = new TextView(getContext());
			text.setPadding(40, 40, 40, 40);
			text.setTextColor(Color.BLACK);
			text.setGravity(Gravity.CENTER);
			text.setText(filterWord.getName());
			return text;
		}
	}
}
