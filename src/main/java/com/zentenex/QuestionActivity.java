/*
 * Lists every QuestionItem value as a row in a RecyclerView under a toolbar with an up arrow. The
 * adapter reads the shared questionTypes array for both the row count and each row's label. Each
 * row's click goes to an ItemClickListener that is built from the adapter, the holder and the
 * position.
 */
package com.zentenex;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zentenex.album.R;

import app.album.callback.ItemClickListener;
import app.settings.QuestionItem;
import ui.base.BaseThemedActivity;

public class QuestionActivity extends BaseThemedActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.list)
    public RecyclerView mQuestionList;

    /**
     * Snapshot of the enum constants in declaration order; list positions index straight into this
     * array.
     */
    public QuestionItem[] questionTypes = QuestionItem.values();

    public QuestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public void initViews() {

    }

    /**
     * The toolbar becomes the action bar with the up arrow shown and the home icon hidden;
     * getSupportActionBar is non-null once setSupportActionBar has received a toolbar.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        adapter = new QuestionAdapter();
        // mQuestionList is used right after super.onCreate, so the views must already be bound by then.
        mQuestionList.setLayoutManager(new LinearLayoutManager(this));
        mQuestionList.setAdapter(adapter);
    }

    /**
     * Untyped adapter, so onBindViewHolder casts each holder back to QuestionViewHolder; the cast
     * holds because onCreateViewHolder creates only that type.
     */
    public class QuestionAdapter extends RecyclerView.Adapter {
        public QuestionActivity activity = QuestionActivity.this;

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new QuestionViewHolder(LayoutInflater.from(getApplication()).inflate(R.layout.item_common_question, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            QuestionViewHolder viewHolder = (QuestionViewHolder) holder;
            // position runs from 0 to questionTypes.length - 1 because getItemCount returns that
            // length.
            QuestionItem question = questionTypes[position];
            viewHolder.titleView.setText(question.labelResId);

            // A new listener is made on every bind, so a recycled row always carries its current
            // position.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this,viewHolder, position));
        }

        @Override
        public int getItemCount() {
            return questionTypes.length;
        }
    }

    /**
     * Keeps the row's title TextView found once at creation, so binding does not search the view
     * tree again.
     */
    public class QuestionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;

        public View itemView;

        public QuestionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            // The title view is looked up by the id title inside the inflated item_common_question
            // layout.
            titleView = itemView.findViewById(butterknife.R.id.title);
        }
    }

}
