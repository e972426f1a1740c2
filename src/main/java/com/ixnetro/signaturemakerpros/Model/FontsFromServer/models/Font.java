package com.ixnetro.signaturemakerpros.Model.FontsFromServer.models;

/** A font offered by the font server, named by its slug (also its file name under filesDir/fonts). */
public class Font {
    private String slug;
    private String name;

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name != null ? name : String.valueOf(slug);
    }
}
