/*
 * Holds the three page settings as LiveData, starting at no margin, A4 and portrait, the same
 * defaults as ImageAdapter. margin and orientation are the same objects as marginData and
 * orientationData, so a value set through either name is seen through both.
 */
package app.imagetopdf;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ImageToPdfViewModel
extends ViewModel {
    public final MutableLiveData margin;
    public final MutableLiveData marginData;
    public final MutableLiveData orientationData;
    public final MutableLiveData pageSizeData;
    public final MutableLiveData orientation;

    public ImageToPdfViewModel() {
        MutableLiveData marginLiveData = new MutableLiveData();
        marginLiveData.setValue(MarginOption.NoMargin);
        this.marginData = marginLiveData;
        this.margin = this.marginData;
        MutableLiveData pageSizeLiveData = new MutableLiveData();
        pageSizeLiveData.setValue(PageSize.A4);
        this.pageSizeData = pageSizeLiveData;
        MutableLiveData orientationLiveData = new MutableLiveData();
        orientationLiveData.setValue(Orientation.Portrait);
        this.orientationData = orientationLiveData;
        this.orientation = this.orientationData;
    }
}
