package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category;

import java.util.ArrayList;

/** The font server's category list. */
public class CategoryResponse {
    public ArrayList<Category> categories;

    @Override
    public String toString() {
        return "CategoryResponse{categories=" + categories + "}";
    }
}
