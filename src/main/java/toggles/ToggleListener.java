package toggles;

/** Told the outcome of a yes/no choice (a switch, or the credit prompt's "use" answer as true). */
public interface ToggleListener {
    void onToggle(boolean z);
}
