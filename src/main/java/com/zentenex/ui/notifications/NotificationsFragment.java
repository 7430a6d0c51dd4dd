/*
 * Shows one line of text that follows the notifications view model: the layout is inflated, the
 * model is fetched for this fragment, and each new mText value is copied into the TextView.
 */
package com.zentenex.ui.notifications;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zentenex.album.R;

import app.notifications.model.NotificationsViewModel;

public class NotificationsFragment extends Fragment {

    public NotificationsViewModel notificationsViewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // The model is scoped to this fragment, so the same instance comes back across
        // configuration changes.
        notificationsViewModel =
                ViewModelProviders.of(this).get(NotificationsViewModel.class);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View root = inflater.inflate(R.layout.fragment_notifications, container, false);
        final TextView textView = root.findViewById(R.id.text_notifications);
        notificationsViewModel.mText.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                textView.setText(s);
            }
        });
        return root;
    }
}
