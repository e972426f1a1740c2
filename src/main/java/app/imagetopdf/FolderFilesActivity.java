package app.imagetopdf;

import android.os.Bundle;
import android.widget.FrameLayout;

import app.docviewer.ui.FileBrowserFragment;

import com.ixnetro.signaturemakerpros.R;

/**
 * The folder screen that images-to-PDF opens after writing one PDF per image (extra "path": the new folder). It
 * lists the folder in a FileBrowserFragment, in the container that fragment opens subfolders in.
 */
public final class FolderFilesActivity extends BaseToolActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.file_browser_container);
        setContentView(container);
        if (savedInstanceState == null) {
            FileBrowserFragment fragment = new FileBrowserFragment();
            Bundle arguments = new Bundle();
            arguments.putString("path", getIntent().getStringExtra("path"));
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.file_browser_container, fragment, FileBrowserFragment.class.getName())
                    .commit();
        }
    }
}
