/*
 * Menu for recovering access: three text rows open the face-photo screen, the SMS screen or the
 * contact screen. The first two replace this screen by finishing it, while contact leaves it on
 * the back stack.
 */
package com.zentenex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.qualalia.filemanager.base.App;
import com.zentenex.album.R;

import ui.base.BaseThemedActivity;

public class RestPasswordActivity extends BaseThemedActivity {

    @BindView(com.luck.picture.lib.R.id.toolbar)
    public Toolbar mToolbar;

    @BindView(R.id.face)
    public TextView mFace;

    @BindView(R.id.phone)
    public TextView mPhone;

    @BindView(R.id.contact_us)
    public TextView mContactUs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The toolbar becomes the action bar with an up arrow and no home icon.
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean useStatusBarPadding() {
        return false;
    }

    @Override
    public boolean isStatusBarTranslucent() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The intents use the App.instance context only to name the target class; they are started
        // from this activity, so no new-task flag is needed.
        mFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.instance, RetrievePasswordActivity.class);
                startActivity(intent);
                // finish() after starting, so going back from the face screen skips this menu.
                finish();
            }
        });

        mPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.instance, RetrievePasswordSmsActivity.class);
                startActivity(intent);
                finish();
            }
        });

        mContactUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(App.instance, ContactUSActivity.class);
                // No finish() here, so going back from the contact screen returns to this menu.
                startActivity(intent);
            }
        });
    }
}
