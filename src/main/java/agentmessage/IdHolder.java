/*
 * Wraps a single string id that is fixed once the constructor sets it.
 */
package agentmessage;

public final class IdHolder {
    public final String id;

    public IdHolder(String id) {
        this.id = id;
    }
}
