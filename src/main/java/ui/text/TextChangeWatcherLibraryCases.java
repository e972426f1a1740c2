// Left out of the build (listed in build/left-out.txt). Lines moved verbatim out of ui/text/TextChangeWatcher.java:
// the cases that are library internals, not app code:
//  - kind 0: AutofitTextView's AutofitHelper text watcher (me.grantland:autofittextview; AutofitHelper is itself a copy);
//  - kind 1: a text-field library's own clear-icon/action-button watcher (TextFieldHolder, TextState, ColorResolver);
//  - kind 9: androidx.appcompat.widget.SearchView's internal query watcher (SearchView.mTextWatcher);
//  - default: the colour picker view's hex-code field watcher (QuadFlask ColorPickerView, views.WatermarkView).
// No caller in the app builds a TextChangeWatcher with these kinds.
package ui.text;
import input.TextFieldHolder;
import input.TextState;
import tint.ColorResolver;
import views.WatermarkView;

final class TextChangeWatcherLibraryCases {
    final void onTextChanged(CharSequence charSequence) {
        int visibility;
        switch (0) {
            case 0:
                ((AutofitHelper) this.target).autofit();
                return;
            case 1:
                boolean isEmpty = charSequence.toString().isEmpty();
                TextFieldHolder textFieldHolder = (TextFieldHolder) this.target;
                TextState textState = textFieldHolder.state;
                if (!textState.locked) {
                    textFieldHolder.actionButton.setEnabled(!isEmpty);
                } else {
                    isEmpty = false;
                }
                if (textFieldHolder.clearIcon != null) {
                    textState.getClass();
                    textFieldHolder.clearIcon.setVisibility(8);
                    if ((isEmpty && charSequence.length() == 0) || charSequence.length() < -1) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }
                    ColorResolver.apply(textFieldHolder.tintTarget, visibility != 0 ? 0 : textFieldHolder.state.defaultColor);
                    textFieldHolder.actionButton.setEnabled(visibility == 0);
                }
                textFieldHolder.state.getClass();
                return;
            case 9:
                SearchView searchView = (SearchView) this.target;
                Editable text3 = searchView.u0.getText();
                searchView.d1 = text3;
                boolean hasText = !TextUtils.isEmpty(text3);
                searchView.v(hasText);
                boolean buttonEnabled = searchView.b1;
                if (buttonEnabled && !searchView.U0 && !hasText) {
                    searchView.z0.setVisibility(8);
                    visibility = 0;
                } else {
                    visibility = 8;
                }
                searchView.B0.setVisibility(visibility);
                searchView.r();
                searchView.u();
                if (searchView.P0 != null && !TextUtils.equals(charSequence, searchView.c1)) {
                    searchView.P0.onQueryTextChange(charSequence.toString());
                }
                searchView.c1 = charSequence.toString();
                return;
            default:
                try {
                    int parseColor = Color.parseColor(charSequence.toString());
                    WatermarkView watermarkView = (WatermarkView) this.target;
                    watermarkView.applyColor(parseColor, false);
                    watermarkView.updateShader();
                    watermarkView.invalidate();
                    return;
                } catch (Exception e) {
                    return;
                }
        }
    }
}
