/*
 * Empty abstract AppCompatActivity subclass that other activities extend as a common base.
 */
package app.doc2pdf;

public abstract class BaseAppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
