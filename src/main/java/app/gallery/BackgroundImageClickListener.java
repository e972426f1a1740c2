package app.gallery;

import android.content.Intent;
import android.view.View;

/** The style panel's image row: pick a background image (the fragment's request 200). */
public final class BackgroundImageClickListener implements View.OnClickListener {
    public final SignatureStyleFragment fragment;

    public BackgroundImageClickListener(SignatureStyleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, fragment.imageRequestCode);
    }
}
