/*
 * Handles a tap on one icon row in SelectIconActivity. It saves and applies that AppIcon,
 * refreshes the list, then shows a non-cancelable dialog with the icon and its label. The dialog
 * is stored in activity.alertDialog so that its OK button, through CloseIconDialogListener, can
 * dismiss it and finish the activity.
 */
package app.album.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.settings.AppIcon;
import app.settings.AppIconManager;
import com.zentenex.album.R;
import com.zentenex.ui.SelectIconActivity;

public class IconItemClickListener implements View.OnClickListener {
    public final SelectIconActivity.IconAdapter adapter;
    public final SelectIconActivity.IconViewHolder holder;

    public IconItemClickListener(SelectIconActivity.IconAdapter adapter, SelectIconActivity.IconViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The holder's current adapter position indexes activity.icons, so the list order and the
        // array order must match.
        int pos = holder.getAdapterPosition();
        AppIconManager.saveAndApplyIcon(adapter.activity.icons[pos]);
        // Redraws every row so the list reflects the icon just applied.
        adapter.notifyDataSetChanged();
        SelectIconActivity activity = adapter.activity;
        AppIcon icon = activity.icons[pos];

        // Show a confirmation dialog for the chosen icon.
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_select_icon_success, null);
        ImageView iconView = content.findViewById(cn.jzvd.R.id.icon);
        TextView nameView = content.findViewById(R.id.name);
        // With a null entry the dialog still opens, showing the layout's default image and text.
        if (icon != null) {
            iconView.setImageResource(icon.iconResId);
            nameView.setText(icon.label);
        }
        content.findViewById(R.id.btn_ok).setOnClickListener(new CloseIconDialogListener(activity));
        (activity.alertDialog = new AlertDialog.Builder(activity).setView(content).setCancelable(false).create()).show();
    }
}
