package app.album.dialog;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenex.PrivacyActivity;

/**
 * Clickable text span that opens PrivacyActivity when tapped.
 */
public final class PrivacyLinkSpan extends ClickableSpan {
	
	public final AppCompatActivity activity;
	
	public PrivacyLinkSpan(final AppCompatActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View widget) {
		// The start goes through the activity itself, so no FLAG_ACTIVITY_NEW_TASK is needed even
		// though the Intent is built with the application context.
		activity.startActivity(new Intent(activity.getApplicationContext(), PrivacyActivity.class));
	}
}
