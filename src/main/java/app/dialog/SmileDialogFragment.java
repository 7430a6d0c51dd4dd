/*
 * Shows the general dialog: an optional icon, a title, content text, an optional input field and
 * two buttons. DialogController creates it, sets itself as callback and calls show. onCreateView
 * inflates the layout and keeps its views in public fields, and onViewCreated copies the
 * controller's DialogConfig onto them, picking the icon from the dialog type and showing the input
 * field for the edit type. Listeners receive the fragment, so they can read getInputText and
 * dismiss it.
 */
package app.dialog;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.dialog.listener.NegativeListener;
import app.dialog.listener.PositiveListener;
import app.tools.android.core.common.util.KeyValueStore;

import com.vellato.smiledialog.R;
import com.vellato.smiledialog.enums.SmileDialogType;
import com.vellato.smiledialog.enums.WidgetTypes;

/**
 * 用于绘制一个对话框的 Fragment
 */
public class SmileDialogFragment extends DialogFragment {

    //对话框图标
    public ImageView icon;
    //标题
    public TextView titleView;
    //内容
    public TextView contentView;
    //输入框
    public AppCompatEditText inputView;
    /**
     * Made visible only for the EDIT type, in onViewCreated.
     */
    public View inputParent;
    //确定取消 按钮
    public TextView positiveButton;
    public TextView negativeButton;

    /**
     * Set by DialogController before show. onViewCreated casts it to that class, and a null
     * callback skips the whole config step.
     */
    public DialogCallback callback;
    //确定按钮点击事件回调
    public PositiveListener positiveListener;
    //取消按钮点击事件回调
    public NegativeListener negativeListener;

    /**
     * Empty marker type for the callback field; the controller is reached by casting it.
     */
    public interface DialogCallback {
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same width as the progress dialog: the stored dp width scaled to pixels.
        int width = (int) KeyValueStore.getDialogWidth(getContext());
        float density = getContext().getResources().getDisplayMetrics().density;
        // Truncation happens twice, once on the stored value and once on the scaled sum: 360 at
        // density 3 gives 1080.5, then 1080 pixels.
        getDialog().getWindow().setLayout((int) (width * density + 0.5f), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 自定义 dialog 的样式
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SmileDialogStyle);
    }

    /**
     * 重写 onCreateView 来实现样式改变
     */
    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists by the time onCreateView runs. Its window gets a transparent
        // background and a default animation, which a config value may replace later.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);
        View view = inflater.inflate(R.layout.fragment_smile_dialog, container, false);
        icon = view.findViewById(R.id.iv_icon);
        titleView = view.findViewById(R.id.tv_title);
        contentView = view.findViewById(R.id.tv_content);
        inputView = view.findViewById(R.id.editInput);
        inputParent = view.findViewById(R.id.editInputParent);
        positiveButton = view.findViewById(R.id.btn_ok);
        negativeButton = view.findViewById(R.id.btn_cancel);

        // The listener field is read at click time, so the one copied in onViewCreated applies;
        // with none, the click only dismisses.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (positiveListener != null) {
                    positiveListener.onClick(SmileDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (negativeListener != null) {
                    negativeListener.onClick(SmileDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });

        return view;
    }

    /**
     * 根据配置设置对话框内容，并启动图标动画
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (callback != null) {
            // controller.dialog is this fragment, so the settings below go to this instance's
            // views.
            DialogController controller = (DialogController) callback;
            SmileDialogFragment dialog = controller.dialog;
            int type = controller.config.type;

            // The type picks the icon resource for WARNING, SUCCESS and ERROR; any other type
            // keeps the layout's icon.
            if (type == SmileDialogType.WARNING) {
                dialog.icon.setImageResource(R.drawable.anim_warning);
            }
            if (type == SmileDialogType.SUCCESS) {
                dialog.icon.setImageResource(R.drawable.anim_success);
            }
            if (type == SmileDialogType.ERROR) {
                dialog.icon.setImageResource(R.drawable.anim_error);
            }
            // The EDIT type shows the input field and does not start the icon. Every other type
            // starts the icon's drawable if it implements Animatable.
            if (type == SmileDialogType.EDIT) {
                dialog.inputParent.setVisibility(View.VISIBLE);
            } else {
                Drawable drawable = dialog.icon.getDrawable();
                if (drawable instanceof Animatable) {
                    ((Animatable) drawable).start();
                }
            }
            if (controller.config.title != null) {
                controller.dialog.setText(WidgetTypes.TITLE, controller.config.title);
            }
            if (controller.config.content != null) {
                controller.dialog.setText(WidgetTypes.CONTENT, controller.config.content);
            }
            // Applied after content, so a spannable replaces plain content when both are set, and
            // setText then turns on link clicks.
            if (controller.config.spannableContent != null) {
                controller.dialog.setText(WidgetTypes.CONTENT, controller.config.spannableContent);
            }

            if (controller.config.positiveText != null) {
                controller.dialog.setText(WidgetTypes.CONFORM, controller.config.positiveText);
            }
            // Without negative text the cancel button is hidden, leaving only the confirm button.
            if (controller.config.negativeText != null) {
                controller.dialog.setText(WidgetTypes.CANCEL, controller.config.negativeText);
            } else {
                controller.dialog.negativeButton.setVisibility(View.GONE);
            }

            // With SRC mode the tint color replaces the button background's own color instead of
            // blending with it.
            if (controller.config.positiveTint != null) {
                TextView buttonPositive = controller.dialog.getTextView(WidgetTypes.CONFORM);
                if (buttonPositive != null) {
                    buttonPositive.setBackgroundTintList(controller.config.positiveTint);
                    buttonPositive.setBackgroundTintMode(PorterDuff.Mode.SRC);
                }
            }
            if (controller.config.negativeTint != null) {
                TextView buttonNegative = controller.dialog.getTextView(WidgetTypes.CANCEL);
                if (buttonNegative != null) {
                    buttonNegative.setBackgroundTintList(controller.config.negativeTint);
                    buttonNegative.setBackgroundTintMode(PorterDuff.Mode.SRC);
                }
            }

            if (controller.config.titleColor != null) {
                controller.dialog.setTextColor(WidgetTypes.TITLE, controller.config.titleColor);
            }
            if (controller.config.contentColor != null) {
                // CONTENT has a view in this dialog, unlike the progress dialog, so a content
                // color takes effect.
                controller.dialog.setTextColor(WidgetTypes.CONTENT, controller.config.contentColor);
            }
            if (controller.config.positiveColor != null) {
                controller.dialog.setTextColor(WidgetTypes.CONFORM, controller.config.positiveColor);
            }
            if (controller.config.negativeColor != null) {
                controller.dialog.setTextColor(WidgetTypes.CANCEL, controller.config.negativeColor);
            }

            // Prefills the input field; setText sends EDITINPUT straight to inputView rather than
            // through getTextView.
            if (controller.config.inputText != null) {
                controller.dialog.setText(WidgetTypes.EDITINPUT, controller.config.inputText);
            }

            // Set in both directions, so hideTitle false shows the title even if the layout hid
            // it.
            controller.dialog.titleView.setVisibility(controller.config.hideTitle ? View.GONE : View.VISIBLE);

            controller.dialog.positiveListener = controller.config.positiveListener;
            controller.dialog.negativeListener = controller.config.negativeListener;

            controller.dialog.setCancelable(controller.config.cancelable);
            controller.dialog.getDialog().setCanceledOnTouchOutside(controller.config.canceledOnTouchOutside);
            // A config animation replaces the default chosen in onCreateView.
            if (controller.config.windowAnimations != null) {
                controller.dialog.getDialog().getWindow().setWindowAnimations(controller.config.windowAnimations);
            }

            // Hiding the icon comes last, after its animation was already started above for
            // non-EDIT types.
            controller.dialog.icon.setVisibility(controller.config.hideIcon ? View.GONE : View.VISIBLE);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 设置 颜色
     */
    public void setTextColor(int id, ColorStateList colors) {
        TextView textView = getTextView(id);
        if (textView != null) {
            textView.setTextColor(colors);
        }
    }

    /**
     * 设置文本内容
     */
    public void setText(int id, CharSequence text) {
        System.out.println("setText -" + id);
        // EDITINPUT bypasses getTextView, which has no case for it.
        if (id == WidgetTypes.EDITINPUT) {
            inputView.setText(text);
        } else {
            TextView textView = getTextView(id);
            if (textView != null) {
                textView.setText(text);
                // Spannable text gets LinkMovementMethod so its clickable spans respond to taps.
                // Only a SpannableStringBuilder triggers this; other Spanned types keep the
                // default.
                if (text instanceof SpannableStringBuilder) {
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            }
        }
    }

    /**
     * 根据id 查找 textView
     */
    public final TextView getTextView(int id) {
        // Maps four text ids to their views. Any other id, including EDITINPUT, returns null,
        // which callers treat as no view.
        TextView textView = null;
        if (id == WidgetTypes.TITLE) {
            textView = titleView;
        } else if (id == WidgetTypes.CONTENT) {
            textView = contentView;
        } else if (id == WidgetTypes.CONFORM) {
            textView = positiveButton;
        } else if (id == WidgetTypes.CANCEL) {
            textView = negativeButton;
        }
        return textView;
    }

    /**
     * 获取输入框内容
     */
    public String getInputText() {
        // Returns an empty string when the view is not created yet or holds no text, and never
        // returns null.
        if (inputView != null && inputView.getText() != null) {
            return inputView.getText().toString();
        } else {
            return "";
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the controller reference once detached; a view created afterwards for this
        // instance skips the config step.
        callback = null;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Passes through to DialogFragment.show, which uses a regular commit, so it must be called
        // before the activity saves its state.
        super.show(manager, tag);
    }
}
