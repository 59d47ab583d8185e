/*
 * Receives whatever result a presenter step hands onward; its type varies by caller.
 */
package app.dalsavio;

public interface SignCallback {
    void accept(Object item);
}
