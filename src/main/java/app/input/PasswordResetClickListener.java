package app.input;

import android.content.Intent;
import android.view.View;

import com.qualalia.filemanager.base.App;
import com.zentenex.RestPasswordActivity;
import com.zentenex.calculator.PInputActivity;

/**
 * The callback for password reset action button.
 */
public class PasswordResetClickListener implements View.OnClickListener {

	public final PInputActivity activity;

	public PasswordResetClickListener(PInputActivity activity){
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		// Started through the activity rather than App.instance, so the reset screen opens in the
		// activity's own task.
		Intent intent =new  Intent(App.instance,RestPasswordActivity.class);
		activity.startActivity(intent);
	}

}
