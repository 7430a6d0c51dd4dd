// Stands in for ezy.ui.layout.LoadingLayout (not served): a frame that shows a spinner over its content until showContent().
package ezy.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class LoadingLayout extends FrameLayout {
    public ProgressBar loadingView;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(View.GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        loadingView.bringToFront();
    }

    public void showContent() {
        loadingView.setVisibility(View.GONE);
    }
}
