// Left out of the build: the default case of app.listeners.GenericDialogClickListener.onClick, moved here verbatim.
// It is the Android Image Cropper's image-source chooser (com.canhub.cropper.CropImageActivity's showImageSourceDialog
// callback: Aa.c_2 = kotlin Function1, y3.m_2 = CropImageActivity.Source); no app screen builds it.
package app.listeners;

import com.canhub.cropper.CropImageActivity;

final class GenericDialogClickListenerLibraryCopies {
    Object target;

    void onClick(int which) {
        // Any option above 6 treats target as Aa.c_2.
        Aa.c_2 callback = (Aa.c_2) this.target;
        int cropState = CropImageActivity.y;
        // First item picks the camera, any other the gallery
        callback.c(which == 0 ? y3.m_2.CAMERA : y3.m_2.GALLERY);
        return;
    }
}
