package app.common2;

/**
 * BaseDialog implements this by delegating to dismiss() and isShowing().
 */
public interface Popup {

    /**
     * Closes the popup.
     */
    public void close();

    /**
     * Whether the popup is showing.
     *
     * @return the flag of isShowing
     */
    public boolean isOpen();

}
