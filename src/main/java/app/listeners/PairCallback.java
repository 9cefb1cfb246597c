/*
 * Callback that receives two session identifiers, the new one first and the old one second.
 */
package app.listeners;

public interface PairCallback {
    void accept(String newSessionId, String oldSessionId);
}
