/*
 * ViewModel that exposes one LiveData string, which is given a fixed placeholder value for the
 * notifications screen when the ViewModel is created.
 */
package app.notifications.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class NotificationsViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public NotificationsViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }
}
