package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models.Category;

/** A font category of the font server; the category spinner shows its name. */
public class Category {
    public String id;
    public String name;

    @Override
    public String toString() {
        return name != null ? name : String.valueOf(id);
    }
}
