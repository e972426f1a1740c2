/*
 * Holds the preview rotation as LiveData starting at 90; both fields share one object, so writing
 * through either is observed through both.
 */
package app.rotate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class RotationViewModel extends ViewModel {
    public final MutableLiveData<Integer> rotation;
    public final MutableLiveData<Integer> rotationLive;

    {
        MutableLiveData<Integer> mutableLiveData = new MutableLiveData<>();
        mutableLiveData.setValue(90);
        this.rotation = mutableLiveData;
        this.rotationLive = mutableLiveData;
    }
}
