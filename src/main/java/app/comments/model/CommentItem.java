package app.comments.model;

/**
 * One comment (a text annotation) of a page: its text, author, colour (ARGB) and the name that
 * finds its annotation again.
 */
public final class CommentItem {
    public String text;
    public String author;
    public int color;
    public String name;
}
