package app.imagetopdf;

import androidx.appcompat.app.i_2;

/**
 * Declares nothing itself. Subclasses share only its superclass i_2.
 */
public abstract class BaseToolActivity extends i_2 {
}
