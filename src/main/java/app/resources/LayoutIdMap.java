/*
 * Builds a raw HashMap from layout names to their layout ids once, when the class loads. Four
 * StringUtils.putPair calls each pass two ids with their names, and one entry is added with a
 * direct put.
 */
package app.resources;

import app.util.StringUtils;

import java.util.HashMap;

public abstract class LayoutIdMap {


    //all layout ids in a Map, [key=name, value=id]

    public static final HashMap layoutIds = new HashMap<>(9);

    static {
        StringUtils.putPair(2131558435, layoutIds, "layout/activity_camera_0", 2131558436, "layout/activity_card_scanner_0");
        StringUtils.putPair(2131558440, layoutIds, "layout/activity_crop_signature_0", 2131558442, "layout/activity_doc_2_pdf_0");
        StringUtils.putPair(2131558461, layoutIds, "layout/activity_image_ocr_0", 2131558479, "layout/activity_pdf2_doc_0");
        StringUtils.putPair(2131558480, layoutIds, "layout/activity_pdf_ocr_0", 2131558636, "layout/document_viewer_0");
        // Keys are full name strings, so a lookup needs the "layout/" prefix and the "_0" suffix
        // to find the boxed id.
        layoutIds.put("layout/item_filter_0", 2131558743);
    }
}
