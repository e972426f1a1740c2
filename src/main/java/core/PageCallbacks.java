package core;

/**
 * The listeners a PDFView reports to, set by DocumentLoader.load. Each holds whatever object the
 * caller registered (the viewer activity registers itself); the readers cast to the type they need.
 * activity receives scroll moves, linkHandler follows tapped links.
 */
public final class PageCallbacks {
    public Object loadCompleteListener;
    public Object errorListener;
    public Object renderListener;
    public Object pageChangeListener;
    public Object pageScrollListener;
    public Object drawListener;
    public Object tapListener;
    public Object longPressListener;
    public Object commentListener;
    public Object linkHandler;
    public Object activity;
}
