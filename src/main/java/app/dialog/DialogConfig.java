/*
 * Plain settings holder that a controller hands to its dialog fragment, which copies the fields
 * onto its views in onViewCreated. A null text, tint or color keeps the layout's own value, but a
 * null negativeText hides the cancel button.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.text.SpannableStringBuilder;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.listener.NegativeListener;
import app.dialog.listener.PositiveListener;

/**
 * 对话框配置信息。
 */
public class DialogConfig {
    //窗口
    public AppCompatActivity activity;
    //弹窗样式
    public Integer windowAnimations;
    //弹出类型
    public int type;
    //标题
    public CharSequence title;
    //内容
    public CharSequence content;

    /**
     * The plain dialog applies this after content, so it replaces content when both are set.
     */
    public SpannableStringBuilder spannableContent;

    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence inputText;

    public ColorStateList positiveTint;
    public ColorStateList negativeTint;

    public ColorStateList titleColor;
    public ColorStateList contentColor;

    public ColorStateList positiveColor;
    public ColorStateList negativeColor;

    public boolean hideTitle;
    public boolean hideIcon;

    /**
     * When a listener is null, its button only dismisses the dialog.
     */
    public PositiveListener positiveListener;
    public NegativeListener negativeListener;

    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public DialogConfig() {
    }
}
