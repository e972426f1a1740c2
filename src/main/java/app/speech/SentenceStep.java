package app.speech;

/**
 * Where read-aloud is: the activity reading, the sentences of the page, the one being spoken,
 * whether to go on to the next page, and the handler told when reading ends.
 */
public final class SentenceStep {
    public Object activity;
    public Object sentences;
    public int index;
    public boolean continuous;
    public Object callback;
}
