package crop;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the crop screens: an AppCompat activity (the screens set up edge-to-edge and insets themselves). */
public abstract class BaseActivity extends AppCompatActivity {
}
