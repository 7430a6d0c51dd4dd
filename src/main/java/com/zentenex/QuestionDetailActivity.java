/*
 * Shows one QuestionItem, chosen by the "position" intent extra. Its label becomes the toolbar and
 * window title, and its url is loaded into the WebView.
 */
package com.zentenex;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import cn.jzvd.R;

import app.settings.QuestionItem;
import ui.base.BaseThemedActivity;

public class QuestionDetailActivity extends BaseThemedActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.content)
    public WebView mContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra defaults to 0, the first item.
        int position = getIntent().getIntExtra("position", 0);
        QuestionItem[] items = QuestionItem.values();
        QuestionItem item = null;

        // A position at or beyond the item count leaves item null, for example 5 with 3 items, and
        // then nothing is shown.
        if (position < items.length) {
            item = items[position];
        }
        if (item != null) {
            // Any exception from setting the titles is swallowed, so the page load below still
            // runs.
            try {
                mToolbar.setTitle(getString(item.labelResId));
                setTitle(getString(item.labelResId));
            } catch (Exception e) {
            }
            mContent.loadUrl(item.url);
        }
    }

    @Override
    public int getLayoutId() {
        return com.zentenex.album.R.layout.activity_question_detail;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Same toolbar setup as the question list: up arrow on, home icon off.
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
}
