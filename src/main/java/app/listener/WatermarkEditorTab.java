/*
 * Names which setting the editor's seek bar panel currently adjusts.
 */
package app.listener;

public enum WatermarkEditorTab {
    WatermarkSize,
    RotationAngle,
    Alpha
}
