package markup;

/**
 * What an edit mark stands for beyond its bounds, for the listener told when the edit is made
 * again (AnnotationListener.onAnnotationCreated); the viewer's marks carry none.
 */
public interface MarkTarget {
}
