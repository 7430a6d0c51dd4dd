// Stands in for SmoothCheckBox (cn.refactor.library), which is not served: a round check mark that toggles, with its listener.
package cn.refactor.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public class SmoothCheckBox extends View implements Checkable {
    public boolean checked;
    public OnCheckedChangeListener listener;
    public final GradientDrawable mark = new GradientDrawable();

    public interface OnCheckedChangeListener {
        void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked);
    }

    public SmoothCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(0xFFBDBDBD);
        setBackground(mark);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle();
            }
        });
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void setChecked(boolean checked) {
        if (this.checked == checked) return;
        this.checked = checked;
        mark.setColor(checked ? 0xFF4CAF50 : 0xFFBDBDBD);
        if (listener != null) {
            listener.onCheckedChanged(this, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
