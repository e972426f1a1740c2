package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category;

/** The outcome of a category list request: the response, or error set when it failed. */
public class CategoryManager {
    public final boolean error;
    public final CategoryResponse response;

    public CategoryManager(boolean error, CategoryResponse response) {
        this.error = error;
        this.response = response;
    }
}
