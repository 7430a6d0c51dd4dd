package app.settings;

import com.zentenex.album.R;

public enum QuestionItem {
    /**
     * Each question opens the asset page numbered one above it, e.g. Q1 opens q2.html.
     */
    Q1( R.string.q1, "file:///android_asset/q2.html"),
    Q2( R.string.q2, "file:///android_asset/q3.html"),
    Q3( R.string.q3, "file:///android_asset/q4.html"),
    Q4( R.string.q4, "file:///android_asset/q5.html"),
    Q5( R.string.q5, "file:///android_asset/q6.html"),
    Q6( R.string.q6, "file:///android_asset/q7.html");

    public final int labelResId;
    public final String url;

    QuestionItem(int labelResId, String url) {
        this.labelResId = labelResId;
        this.url = url;
    }
}
