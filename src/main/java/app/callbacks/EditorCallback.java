package app.callbacks;

import com.raed.rasmview.Brush;
import com.raed.rasmview.BrushesRepository;
import com.raed.rasmview.RasmContext;

/** A drawing screen, told by its brush panel which brush to draw with, or to rebuild the eraser. */
public interface EditorCallback {
    void selectTool(Brush brush, BrushesRepository brushesRepository, RasmContext rasmContext);

    void refreshBrush();
}
