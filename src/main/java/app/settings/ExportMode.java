package app.settings;

/**
 * Supported export operations: converting a page to a JPG image,
 * or extracting the images it contains.
 */
public enum ExportMode {
    /**
     * Declaration order fixes each constant's ordinal, so reordering changes ordinal() values.
     */
    PAGE_TO_JPG,
    EXTRACT_IMAGES
}
