/*
 * Click listener for a question row: it starts QuestionDetailActivity from the adapter's activity
 * and passes the row position as the "position" extra.
 */
package app.album.callback;

import android.content.Intent;
import android.view.View;

import com.zentenex.QuestionActivity;
import com.zentenex.QuestionDetailActivity;

public class ItemClickListener implements View.OnClickListener {
	private final QuestionActivity.QuestionAdapter adapter;
	private final QuestionActivity.QuestionViewHolder viewHolder;
	/**
	 * The position is fixed when the listener is built; if rows move later, the extra still
	 * carries this value and not the holder's current position.
	 */
	private final int position;

	public ItemClickListener(QuestionActivity.QuestionAdapter adapter, QuestionActivity.QuestionViewHolder viewHolder, int position) {
		this.adapter = adapter;
		this.viewHolder = viewHolder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		this.viewHolder.getAdapterPosition();
		Intent intent = new Intent(this.adapter.activity.getApplicationContext(), QuestionDetailActivity.class);
		intent.putExtra("position", this.position);
		this.adapter.activity.startActivity(intent);
	}
}
