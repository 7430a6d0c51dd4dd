/*
 * Launch screen that shows a splash ad and then hands off to PInputActivity. onCreate reads the
 * app's channel from manifest meta-data. For one channel value, while the stored "PrivacyDialog"
 * flag is not true, it shows a non-cancelable consent dialog instead of loading the ad; in every
 * other case load() builds the ad request with this activity as the callback. The ending callbacks
 * (dismissal, no-ad error, resuming after a click) all call goToMainActivity, which starts
 * PInputActivity and finishes this screen. loadAd is a second request path that sizes the ad image
 * around any display cutout and reports back through an inline listener.
 */
package com.zentenex;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;
import androidx.appcompat.app.AppCompatActivity;

import com.anythink.network.toutiao.TTATRequestInfo;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.qualalia.filemanager.base.App;
import com.vellato.smiledialog.enums.SmileDialogType;
import com.zentenex.album.R;
import com.zentenex.calculator.PInputActivity;
import com.zentenex.util.AdUtil;
import com.zentenex.util.topon.ToponUtil;

import f.d.c.c.f_2;
import f.d.c.c.j_2;
import f.d.i.b.a_2;
import f.d.i.b.c_2;
import app.dialog.DialogConfig;
import app.dialog.DialogController;
import app.album.dialog.PrivacyLinkSpan;
import app.album.dialog.FinishActivityListener;
import app.album.dialog.PrivacyAgreeListener;
import app.tools.android.core.common.util.KeyValueStore;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class LuancherActivity extends AppCompatActivity implements c_2 {


    public FrameLayout mSplashContainer;
    public TTAdNative mTTAdNative;
    public Handler mHandler;
    public String TAG = LuancherActivity.class.getName();

    /**
     * 是否加载过广告
     */
    public boolean mHasLoaded;

    /**
     * Set only by onAdClick. onResume reads it, so returning from whatever the click opened goes
     * straight to the main screen.
     */
    public boolean isClick = false;

    public void loadAd() {

        String codeId = AdUtil.splash;


        // The width is passed to the request unchanged, in whatever units
        // KeyValueStore.getScreenWidth returns.
        int widthPixels = (int) KeyValueStore.getScreenWidth(this);
        try {
            // Lays the decor view out under the status and navigation bars and hides the
            // navigation bar; any failure is only logged.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WindowManager windowManager = (WindowManager)
                getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        // getRealMetrics includes the areas covered by system bars, so heightPixels is the full
        // display height before any status-bar subtraction below.
        display.getRealMetrics(dm);
        int heightPixels = dm.heightPixels;
        // The checks below run in a fixed order and stop at the first one that reports a cutout: a
        // vendor system property, a vendor notch utility, a vendor system feature, a vendor
        // feature API, and finally the platform WindowInsets cutout on API 28 and above.
        boolean hasDisplayCutout = false;
        int miuiNotch = 0;
        boolean isXiaomi = false;
        try {
            // Loading this vendor build class succeeds only on builds that ship it, and that
            // decides whether the system property is read at all.
            Class.forName("miui.os.Build");
            isXiaomi = true;
        } catch (Exception e) {
            // not a MIUI device
        }
        if (isXiaomi) {
            try {
                ClassLoader classLoader = getClassLoader();
                // SystemProperties is hidden platform API, so it is reached by reflection. Because
                // getInt is static, the receiver passed to invoke is ignored, and a missing
                // property yields the default 0.
                Class SystemProperties = classLoader.loadClass("android.os.SystemProperties");
                //参数类型
                Class[] paramTypes = new Class[2];
                paramTypes[0] = String.class;
                paramTypes[1] = int.class;
                Method getInt = SystemProperties.getMethod("getInt", paramTypes);
                //参数
                Object[] params = new Object[2];
                params[0] = new String("ro.miui.notch");
                params[1] = new Integer(0);
                miuiNotch = (Integer) getInt.invoke(SystemProperties, params);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        // Only exactly 1 counts as a cutout. A 0 from a missing property or from a failed
        // reflection call falls through to the next check.
        if (miuiNotch == 1) {
            hasDisplayCutout = true;
        } else {
            boolean hw = false;
            try {
                ClassLoader cl = this.getClassLoader();
                Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
                Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
                // Any Throwable, including the class being absent on other devices, leaves hw
                // false.
                hw = (boolean) get.invoke(HwNotchSizeUtil);
            } catch (Throwable e) {
                // not available on this device
            }
            if (hw) {
                hasDisplayCutout = true;
            } else {
                String mFeatureOppo = "com.kllk.feature.screen.heteromorphism";
                if (TextUtils.isEmpty(mFeatureOppo)) {
                    mFeatureOppo = "";
                } else {
                    // The literal carries a placeholder segment that replace swaps out before the
                    // lookup, so the queried feature name differs from the literal as written.
                    mFeatureOppo = mFeatureOppo.replace("kllk", "oppo");
                }
                // hasSystemFeature returns false when the device does not declare the feature.
                boolean isHaveNotchOppo = getPackageManager().hasSystemFeature(mFeatureOppo);
                if (isHaveNotchOppo) {
                    hasDisplayCutout = true;
                } else {
                    boolean ft = false;
                    try {
                        ClassLoader cl = this.getClassLoader();
                        Class FtFeature = cl.loadClass("android.util.FtFeature");
                        Method get = FtFeature.getMethod("isFeatureSupport", int.class);
                        // isFeatureSupport is called statically with the flag value shown; any
                        // failure leaves ft false.
                        ft = (boolean) get.invoke(FtFeature, 0x00000020);
                    } catch (Throwable e) {
                        // not available on this device
                    }
                    if (ft) {
                        hasDisplayCutout = true;
                    } else {
                        // WindowInsets.getDisplayCutout exists only from API 28. Before the decor
                        // view is attached, getRootWindowInsets returns null; invoking an instance
                        // method on null then throws, and the catch absorbs it, so no cutout is
                        // recorded.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            try {
                                Class WindowInsetsClass = Class.forName("android.view.WindowInsets");
                                Method getDisplayCutoutMethod = WindowInsetsClass.getMethod("getDisplayCutout");
                                Object object = getDisplayCutoutMethod.invoke(getWindow().getDecorView().getRootWindowInsets());

                                // A non-null DisplayCutout object means the window reports a
                                // cutout.
                                if (object != null) {
                                    hasDisplayCutout = true;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
        float heightPixelsfloat = heightPixels;
        int statusBarHeight = 0;
        if (hasDisplayCutout) {
            // getIdentifier returns 0 when the framework dimen is not found; statusBarHeight then
            // stays 0 and nothing is subtracted.
            int resourceId = getApplicationContext().getResources().getIdentifier("status_bar_height", "dimen", "android");


            if (resourceId > 0) {
                statusBarHeight = getApplicationContext().getResources().getDimensionPixelSize(resourceId);
            }
            heightPixelsfloat = heightPixelsfloat - statusBarHeight;
        }
        // Example: a real height of 2340 px on a cutout device with an 80 px status bar leaves
        // 2260 px, which KeyValueStore.pxToDp then converts.
        int heightPixelsInt = (int) KeyValueStore.pxToDp(this, heightPixelsfloat);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(widthPixels, heightPixelsInt)
                .build();
        //请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {


            @MainThread
            @Override
            public void onError(int code, String message) {
                // Error and timeout both mark the request finished and go straight to the main
                // screen, so a failed request does not hold startup on this screen.
                Log.d(TAG, message);
                mHasLoaded = true;
                goToMainActivity();
            }




            @MainThread
            @Override
            public void onTimeout() {
                mHasLoaded = true;
                goToMainActivity();
            }

            @MainThread
            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d(TAG, "开屏广告请求成功");
                mHasLoaded = true;
                // Pending handler callbacks are dropped once a load result arrives. mHasLoaded is
                // set before the null check, so it is true even when no ad object came back.
                mHandler.removeCallbacksAndMessages(null);
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // Clearing the container first keeps a single splash view in it if this callback
                // runs again.
                mSplashContainer.removeAllViews();
                //把SplashView 添加到ViewGroup中
                mSplashContainer.addView(view);

                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d(TAG, "onAdClicked");
                        showToast("开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d(TAG, "onAdShow");
                        showToast("开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d(TAG, "onAdSkip");
                        showToast("开屏广告跳过");

                        // Both skipping and the end of the countdown leave through
                        // goToMainActivity.
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d(TAG, "onAdTimeOver");
                        showToast("开屏广告倒计时结束");

                        goToMainActivity();
                    }
                });

            }
        }, 5000);
    }
    /**
     * Holds the object created in load(), so it stays referenced for as long as the activity does.
     */
    public a_2 splashAd;

    /**
     * The body is empty, so the toast texts passed in from the splash listener are never
     * displayed.
     */
    public void showToast(String srt) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout supplies the TTSplashAd container that both ad paths fill.
        setContentView(R.layout.activity_luancher);

        mSplashContainer = findViewById(R.id.TTSplashAd);
        // Created on the UI thread with no looper argument, so it posts to the main looper.
        mHandler=new Handler();
        try {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } catch (Exception e) {
        }
        String channel = "";
        try{
            // Any exception in this lookup, for example when there is no meta-data bundle, yields
            // "nofound". That value never matches the channel check, so the ad loads at once.
            channel = com.qualalia.filemanager.base.App.c.getPackageManager().getApplicationInfo(com.qualalia.filemanager.base.App.c.getPackageName(), PackageManager.GET_META_DATA).metaData.
                    getString("UMENG_CHANNEL");
        }catch (Exception e){
            channel = "nofound";
        }
        // The dialog appears only for that one channel value and only while the "PrivacyDialog"
        // preference is false, which is also its value when unset.
        if (channel.equals("yingyongbao") && !KeyValueStore.getPreferences(App.c).getBoolean("PrivacyDialog", false)) {
            SpannableStringBuilder content = new SpannableStringBuilder();
            content.append("请你务必审慎阅读、充分理解\"隐私政策和用户协议\"各条款，我们需要收集你的设备信息等个人信息。你可阅读《隐私政策和用户协议》了解详细信息。如你同意，请点击\"同意\"开始接受我们的服务。");
            // 50 and 61 are character offsets into the text appended above, with the end excluded.
            // If that text changes, both offsets must be recomputed, or the clickable link covers
            // the wrong characters.
            content.setSpan(new PrivacyLinkSpan(this), 50, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置部分文字点击事件
            DialogConfig config = new DialogConfig();
            config.activity = this;
            config.type = SmileDialogType.SUCCESS;
            config.hideIcon = true;
            config.title = "服务协议和隐私政策";
            config.content = content;
            // The dialog is not cancelable, so it closes only through the agree or decline
            // buttons; both listeners receive this activity.
            config.cancelable = false;
            config.positiveText = "同意";
            config.positiveListener = new PrivacyAgreeListener(this);
            config.negativeText = "暂不使用";
            config.negativeListener = new FinishActivityListener(this);
            DialogController dialog = new DialogController(config);
            dialog.show();
        }else{
            load();
        }
    }
    private void load(){
        // The container's layout params are overwritten with the full display size before the
        // request is built.
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        layoutParams.height = getResources().getDisplayMetrics().heightPixels;
        // The app and splash ids come from AdUtil; the ad-source id is a fixed literal.
        f_2 requestInfo = new TTATRequestInfo(AdUtil.appid, AdUtil.splash, false);
        requestInfo.setAdSourceId("127185");
        // This activity is passed as the last argument, so the overridden callbacks below receive
        // the outcome.
        splashAd = new a_2(this, mSplashContainer, ToponUtil.SplashAdPlacementId, requestInfo,this);

    }
    /**
     * 跳转到主页面
     */
    public void goToMainActivity() {
        // Finishing right after the start removes the launch screen from the back stack, so
        // pressing back in PInputActivity does not return here.
        Intent intent = new Intent(LuancherActivity.this, PInputActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isClick is false on the first resume after onCreate and becomes true only through
        // onAdClick.
        if(isClick){
            goToMainActivity();
        }
    }

    @Override
    public void onAdDismiss(f.d.c.c.a_2 adInfo) {
        Log.d("TToast", "onAdDismiss:");

        goToMainActivity();
    }

    /**
     * This method is not an override; it only logs the remaining time.
     */
    public void onAdTick(long time) {
        Log.d("TToast", "onAdTick:" + time);
    }

    @Override
    public void onAdClick(f.d.c.c.a_2 adInfo) {
       isClick = true;
    }

    /**
     * Loaded and shown events need no action; navigation waits for dismissal, a click or an error.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdShow(f.d.c.c.a_2 adInfo) {
    }

    @Override
    public void onNoAdError(j_2 error) {
        // When no ad is available, the app goes straight to the main screen.
        goToMainActivity();
    }


}
