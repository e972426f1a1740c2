package handlers;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/** The signatures tab's view model: the tab's title text. */
public final class SignaturesTabViewModel extends ViewModel {
    public final MutableLiveData<String> text = new MutableLiveData<>("This is notifications Fragment");
}
