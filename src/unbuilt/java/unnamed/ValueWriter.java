package unnamed;

import java.io.IOException;

/**
 * Writes a value to a ValueOutput, chosen by kind: 0 writes a String and any other kind writes a
 * Boolean; mismatched values throw ClassCastException.
 */
public final class ValueWriter implements ValueSerializer {

    public final int kind;

    public ValueWriter(int kind) {
        this.kind = kind;
    }

    @Override
    public void write(Object obj, Object output) throws IOException {
        if (kind != 0) {

            obj = (Boolean) obj;
            ((ValueOutput) output).writeBoolean((Boolean) obj);
            return;
        }
        obj = (String) obj;
        ((ValueOutput) output).writeString(((String) obj));
    }
}
