/*
 * ViewModel holding a single LiveData string, which is set at construction to fixed placeholder
 * text for the home screen.
 */
package app.home.callbacks;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<String> mText;

    public HomeViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("This is home fragment");
    }
}
