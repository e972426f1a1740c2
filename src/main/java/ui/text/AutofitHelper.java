/*
 * Shrinks an AutofitTextView's text until it fits the content width and maxLines. autofit()
 * measures at maxTextSize and, only when that overflows, calls findFittingSize, which bisects
 * between 0 and maxTextSize using StaticLayout line counts and line widths. The result is raised
 * to minTextSize if smaller and applied in pixels. setEnabled attaches or detaches the view's text
 * watcher and layout listener, and setMinTextSize re-runs the fit when the minimum changes.
 */
package ui.text;

import android.content.Context;
import android.content.res.Resources;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.TransformationMethod;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public final class AutofitHelper {
    public float defaultTextSize;
    public boolean enabled;
    public LayoutChangeListener layoutListener;
    /**
     * autofit changes nothing while this is 0 or less, or Integer.MAX_VALUE.
     */
    public int maxLines;
    public float minTextSize;
    public float maxTextSize;
    public TextPaint paint;
    /**
     * Interval width below which findFittingSize stops splitting.
     */
    public float precision;
    public boolean resizing;
    public ArrayList sizeListeners;
    public AutofitTextView textView;
    public TextChangeWatcher textWatcher;

    //Busca binária entre low e high pelo tamanho de fonte que cabe na largura e no número de linhas.
    public static float findFittingSize(CharSequence text, TextPaint paint, float targetWidth, int maxLines,
            float low, float high, float precision, DisplayMetrics displayMetrics) {
        // Each call tries the midpoint; unit 0 in applyDimension is COMPLEX_UNIT_PX, so the size
        // is set unchanged in pixels.
        float mid = (low + high) / 2.0f;
        paint.setTextSize(TypedValue.applyDimension(0, mid, displayMetrics));
        StaticLayout layout;
        int lineCount;
        // A single-line limit skips the layout and counts one line, so only width is tested.
        if (maxLines != 1) {
            layout = new StaticLayout(text, paint, (int) targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        } else {
            layout = null;
            lineCount = 1;
        }
        // Too many lines: the lower half is searched until the interval is narrower than
        // precision, then low is returned.
        if (lineCount > maxLines) {
            if (!(high - low < precision)) {
                return findFittingSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
            }
        } else {
            // Fewer lines than allowed: the upper half is searched, with no precision check.
            if (lineCount < maxLines) {
                return findFittingSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
            }
            float widestLine;
            if (maxLines == 1) {
                widestLine = paint.measureText(text, 0, text.length());
            } else {
                widestLine = 0.0f;
                for (int line = 0; line < lineCount; line++) {
                    if (layout.getLineWidth(line) > widestLine) {
                        widestLine = layout.getLineWidth(line);
                    }
                }
            }
            // With the line count matched, width decides. Example: low 0, high 40, precision 1;
            // mid 20 too wide gives 0..20, mid 10 narrower gives 10..20, and so on until the span
            // drops under 1 or the width matches exactly.
            if (!(high - low < precision)) {
                if (widestLine > targetWidth) {
                    return findFittingSize(text, paint, targetWidth, maxLines, low, mid, precision, displayMetrics);
                }
                if (widestLine < targetWidth) {
                    return findFittingSize(text, paint, targetWidth, maxLines, mid, high, precision, displayMetrics);
                }
                return mid;
            }
        }
        // low is either 0 or a midpoint that was found to fit.
        return low;
    }

    /**
     * Computes and applies a fitting size, then checks listeners only if the view's size actually
     * changed.
     */
    public final void autofit()
    {
        AutofitTextView view = this.textView;
        float oldTextSize = view.getTextSize();
        this.resizing = true;
        TextPaint textPaint = this.paint;
        float minSize = this.minTextSize;
        float size = this.maxTextSize;
        int lines = this.maxLines;
        float step = this.precision;
        if (lines > 0 && lines != Integer.MAX_VALUE)
        {
            int targetWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            if (targetWidth > 0) {
                CharSequence charSequence = view.getText();
                TransformationMethod transformationMethod = view.getTransformationMethod();
                // Measuring the transformed text matches what the view draws, such as password
                // dots.
                if (transformationMethod != null) {
                    charSequence = transformationMethod.getTransformation(charSequence, view);
                }
                Context context = view.getContext();
                Resources resources = context != null ? context.getResources() : Resources.getSystem();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                // Copying the view's paint keeps typeface and style in the measurements; only the
                // size changes afterwards.
                textPaint.set(view.getPaint());
                textPaint.setTextSize(size);
                // A single line wider than the target at maxTextSize goes straight to the search;
                // every other case first lays out at maxTextSize and searches only if the line
                // count overflows.
                if (lines != 1 || !(textPaint.measureText(charSequence, 0, charSequence.length()) > targetWidth)) {
                    textPaint.setTextSize(TypedValue.applyDimension(0, size, displayMetrics));
                    if (new StaticLayout(charSequence, textPaint, targetWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true).getLineCount() > lines) {
                        size = findFittingSize(charSequence, textPaint, targetWidth, lines, 0.0f, size, step, displayMetrics);
                    }
                } else {
                    size = findFittingSize(charSequence, textPaint, targetWidth, lines, 0.0f, size, step, displayMetrics);
                }
                // Example: a search result of 9.5 with minTextSize 12 gives 12, even if the text
                // then overflows.
                if (size < minSize) {
                    size = minSize;
                }
                view.setTextSize(0, size);
            }
        }
        this.resizing = false;
        if (view.getTextSize() != oldTextSize) {
            ArrayList listeners = this.sizeListeners;
            if (listeners != null)
            {
                int count = listeners.size();
                //os ouvintes são apenas verificados por cast; nenhuma chamada é feita
                for (int index = 0; index < count; index++) {
                    ((TextSizeChangeListener) listeners.get(index)).getClass();
                }
            }
        }
    }

    //O método setEnabled da classe AutofitHelper é responsável por habilitar ou desabilitar a funcionalidade de autoajuste do tamanho da fonte em um componente de texto.
    public final void setEnabled(boolean applied) {
        LayoutChangeListener listener = this.layoutListener;
        TextChangeWatcher watcher = this.textWatcher;
        AutofitTextView view = this.textView;
        // Repeating the current state does nothing, so a repeated call adds no second listener.
        if (this.enabled != applied) {
            this.enabled = applied;
            if (applied) {
                view.addTextChangedListener(watcher);
                view.addOnLayoutChangeListener(listener);
                // Fitting runs at once instead of waiting for the next text or layout change.
                autofit();
                return;
            }
            view.removeTextChangedListener(watcher);
            view.removeOnLayoutChangeListener(listener);
            // Disabling restores defaultTextSize in pixels instead of keeping the fitted size.
            view.setTextSize(0, this.defaultTextSize);
        }
    }

    //Converte o tamanho na unidade indicada e o define como tamanho mínimo do texto, reajustando se ele mudar.
    //Aceita dois parâmetros: size, que é o valor do tamanho, e unit, que define a unidade de medida para o valor.
    public final void setMinTextSize(float size, int unit) {
        Context context = this.textView.getContext();
        // Without a context, the system resources' display metrics do the conversion.
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        float converted = TypedValue.applyDimension(unit, size, resources.getDisplayMetrics());
        // autofit runs only when the converted minimum differs from the stored one.
        if (converted != this.minTextSize)  {
            this.minTextSize = converted;
            autofit();
        }
    }
}
