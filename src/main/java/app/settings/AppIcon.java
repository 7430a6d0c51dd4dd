package app.settings;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;

public enum AppIcon {

    /**
     * key is the value stored in preferences, and componentSuffix names the launcher alias that
     * gets enabled.
     */
    DEFAULT(1, R.string.application_name, R.mipmap.icon_app_logo, "icon1"),
    CALCULATOR(2, R.string.CALCULATOR, R.drawable.i_2, "icon2"),
    CALENDAR(3, R.string.CALENDAR, R.drawable.i_3, "icon3"),
    COMPASS(4, R.string.remote_control, R.drawable.i_4, "icon4"),
    NOTEPAD(5, R.string.NOTEPAD, R.drawable.i_5, "icon5"),
    WEATHER(6, R.string.WEATHER, R.drawable.i_6, "icon6");

    public final long key;
    public final String label;
    public final int iconResId;
    public final String componentSuffix;

    AppIcon(long key, int labelResId, int iconResId, String componentSuffix) {
        this.key = key;
        // The label is looked up once, when the enum first loads, so App.instance must exist by
        // then.
        this.label = App.instance.getResources().getString(labelResId);
        this.iconResId = iconResId;
        this.componentSuffix = componentSuffix;
    }
}
