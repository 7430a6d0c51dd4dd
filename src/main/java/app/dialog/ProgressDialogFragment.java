/*
 * Shows a progress dialog with a title, a number progress bar, completed, total and failed counts,
 * two buttons and an optional ad area. ProgressController creates it, sets itself as callback and
 * adds it through showWithActivity. onCreateView inflates the layout and keeps the views in public
 * fields that the controller writes to later, and onViewCreated copies the controller's
 * DialogConfig onto them when a callback is set. onResume sizes the window from a stored width,
 * and onDetach drops the callback.
 */
package app.dialog;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import java.lang.reflect.Method;

import app.dialog.listener.NegativeListener;
import app.dialog.listener.PositiveListener;
import com.daimajia.numberprogressbar.OnProgressBarListener;

import com.vellato.smiledialog.R;
import com.vellato.smiledialog.enums.WidgetTypes;
import com.daimajia.numberprogressbar.NumberProgressBar;

import app.tools.android.core.common.util.KeyValueStore;

public class ProgressDialogFragment extends DialogFragment {

    /**
     * Set by ProgressController before the fragment is added. onViewCreated casts it back to that
     * class, so any other implementer would throw ClassCastException there.
     */
    public ProgressCallback callback;

    @Override
    public void onResume() {
        super.onResume();
        // The stored width is cast to int first, dropping any fraction, and is then treated as dp.
        // For 300 at density 2.75 the window is 300 × 2.75 + 0.5 = 825.5, truncated to 825 pixels;
        // adding 0.5 rounds to the nearest pixel.
        int width = (int) KeyValueStore.getDialogWidth(getContext());
        float density = getContext().getResources().getDisplayMetrics().density;
        getDialog().getWindow().setLayout((int) (width * density + 0.5f), RelativeLayout.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Holds no methods; it only types the callback field.
     */
    public interface ProgressCallback {
    }

    /**
     * These view fields stay null until onCreateView runs, which is why the controller's setters
     * check them.
     */
    public TextView titleView;
    public TextView completedView;
    public TextView totalView;
    public TextView failView;

    public NumberProgressBar progressBar;


    /**
     * Copied from the config in onViewCreated; when one is null, its button dismisses the dialog.
     */
    public PositiveListener positiveListener;
    public NegativeListener negativeListener;

    /**
     * Receives each progress change of the bar when set.
     */
    public OnProgressBarListener progressListener;
    /**
     * Set by showWithActivity. While it is null, the ad step in onCreateView is skipped.
     */
    public Activity activity;

    public TextView positiveButton;
    public TextView negativeButton;
    public ViewGroup adContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE drops the platform title bar, leaving the title to the layout's own
        // TextView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.SmileDialogStyle);
    }

    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists when onCreateView runs, so its window can be styled here. The
        // transparent background leaves the inflated layout as the only visible surface.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setWindowAnimations(R.style.dialog_anim_style);
        View view = inflater.inflate(R.layout.progress, container, false);
        titleView = view.findViewById(R.id.tv_title);

        progressBar = view.findViewById(R.id.numberbar1);
        completedView = view.findViewById(R.id.tv_completed);
        totalView = view.findViewById(R.id.tv_total);
        failView = view.findViewById(R.id.tv_fail);

        positiveButton = view.findViewById(R.id.btn_ok);
        negativeButton = view.findViewById(R.id.btn_cancel);

        // The listener field is read at click time, so the one copied in onViewCreated applies.
        // The listener gets this fragment and decides itself whether to dismiss.
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (positiveListener != null) {
                    positiveListener.onClick(ProgressDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (negativeListener != null) {
                    negativeListener.onClick(ProgressDialogFragment.this);
                } else {
                    dismiss();
                }
            }
        });

        // Forwards each change of the bar to progressListener when one is set.
        progressBar.setOnProgressBarListener(new OnProgressBarListener() {
            @Override
            public void onProgressChange(int current, int max) {
                if (progressListener != null) {
                    progressListener.onProgressChange(current, max);
                }
            }
        });

        //加载原生模板广告

        adContainer = view.findViewById(R.id.nativeExpressAd);
        // The ad helper is looked up by class name through reflection, and its static method is
        // called with the activity and the container. If the class or method is absent or the call
        // throws, the error is printed and the dialog still shows without an ad.
        if (adContainer != null && activity != null) {
            try {
                Class<?> aClass = Class.forName("com.zentenex.util.topon.ToponUtil");
                Method showNativeAd = aClass.getMethod("showNativeAdStatic",Activity.class,ViewGroup.class);
                showNativeAd.invoke(null, activity, adContainer);
                System.out.println("NativeExpressAd show end");
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("NativeExpressAd show error");
            }
        }

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (callback != null) {
            // The controller created this fragment, so controller.dialog is this instance and the
            // settings below land on its own views.
            ProgressController controller = (ProgressController) callback;

            if (controller.config.title != null) {
                controller.dialog.setText(WidgetTypes.TITLE, controller.config.title);
            }
            // getTextView has no view for CONTENT here, so this call changes nothing.
            if (controller.config.content != null) {
                controller.dialog.setText(WidgetTypes.CONTENT, controller.config.content);
            }

            if (controller.config.positiveText != null) {
                controller.dialog.setText(WidgetTypes.CONFORM, controller.config.positiveText);
            }
            // With no negative text the cancel button is hidden, leaving a single button.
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
                controller.dialog.setTextColor(WidgetTypes.CONTENT, controller.config.contentColor);
            }
            if (controller.config.positiveColor != null) {
                controller.dialog.setTextColor(WidgetTypes.CONFORM, controller.config.positiveColor);
            }
            if (controller.config.negativeColor != null) {
                controller.dialog.setTextColor(WidgetTypes.CANCEL, controller.config.negativeColor);
            }

            // Set in both directions, so hideTitle false shows the title even if the layout hid
            // it.
            controller.dialog.titleView.setVisibility(controller.config.hideTitle ? View.GONE : View.VISIBLE);

            controller.dialog.positiveListener = controller.config.positiveListener;
            controller.dialog.negativeListener = controller.config.negativeListener;

            controller.dialog.setCancelable(controller.config.cancelable);
            controller.dialog.getDialog().setCanceledOnTouchOutside(controller.config.canceledOnTouchOutside);
            // A config animation replaces the default set in onCreateView.
            if (controller.config.windowAnimations != null) {
                controller.dialog.getDialog().getWindow().setWindowAnimations(controller.config.windowAnimations);
            }
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Ids without a view, such as CONTENT in this dialog, are ignored.
     */
    public void setTextColor(int id, ColorStateList colors) {
        TextView textView = getTextView(id);
        if (textView != null) {
            textView.setTextColor(colors);
        }
    }


    public void setText(int id, CharSequence text) {
            TextView textView = getTextView(id);
            if (textView != null) {
                textView.setText(text);
            }
        }

    // 进度对话框没有内容文本，id 1 返回 null
    public final TextView getTextView(int id) {
        // Any id other than TITLE, CONFORM or CANCEL gives null, and callers skip a null view.
        TextView textView = null;
        if (id == WidgetTypes.TITLE) {
            textView = titleView;
        } else if (id == WidgetTypes.CONFORM) {
            textView = positiveButton;
        } else if (id == WidgetTypes.CANCEL) {
            textView = negativeButton;
        }
        return textView;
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
        // Plain show leaves activity null, so the ad container stays empty.
        super.show(manager, tag);
    }


    public void showWithActivity(Activity activity, FragmentManager manager, String tag) {
        // The transaction runs later, so the activity assigned next is already set when
        // onCreateView runs. State loss is allowed: while a picker in front has the activity
        // stopped, the dialog is added then and shows once the activity is back in front.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        this.activity = activity;
    }
}
