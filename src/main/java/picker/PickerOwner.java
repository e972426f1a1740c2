package picker;

/**
 * The owner of a colour picker dialog, handed to ActionHolder's kind-3 constructor beside the dialog; the holder keeps
 * only the dialog, so no member of the owner is read.
 */
public interface PickerOwner {
}
