package app.imagetopdf;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares nothing itself. Subclasses share only its superclass AppCompatActivity.
 */
public abstract class BaseToolActivity extends AppCompatActivity {
}
