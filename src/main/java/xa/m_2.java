/*
 * ClassCastException subtype that carries only a message.
 */
package xa;

public final class m_2 extends ClassCastException {
    public m_2(String message) {
        super(message);
    }
}
