/*
 * Binds each AppInfo row with its icon, label, formatted size and a local timestamp, and wires an
 * uninstall button that asks the system to remove that package.
 */
package app.manage.apps;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentenex.album.R;

import app.model.AppInfo;
import app.tools.android.core.common.util.KeyValueStore;
import util.text.StringChecks;
import ui.base.BaseListAdapter;
import ui.base.BaseViewHolder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AppAdapter extends BaseListAdapter {

    public Context ownerContext;

    public AppAdapter(Context context, List<AppInfo> data) {
        super(R.layout.item_app_manager, data);
        ownerContext = context;
    }

    @Override
    public void convert(BaseViewHolder helper, Object obj) {
        AppInfo data = (AppInfo) obj;
        helper.setImageDrawable(R.id.iv_app_icon, data.icon);
        helper.setText(R.id.tv_app_name, data.label);
        helper.setText(R.id.tv_app_size, KeyValueStore.formatSize(data.size));
        // lastModified is read as epoch milliseconds and printed in the default locale's time
        // zone.
        long installTime = data.lastModified;
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                .format(new Date(installTime));
        helper.setText(R.id.tv_app_install_time, format);
        // Set on every bind, so a recycled row's button acts for the app now bound to it; a blank
        // package name does nothing.
        helper.getView(R.id.iv_uninstall).setOnClickListener(view -> {
            String packageName = data.packageName;
            if (!StringChecks.isBlank(packageName)) {
                Intent localIntent = new Intent(Intent.ACTION_DELETE);
                localIntent.setData(Uri.parse("package:" + packageName));
                // NEW_TASK lets the start succeed when ownerContext is not an Activity.
                ownerContext.startActivity(localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }
}
