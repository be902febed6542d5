/*
 * applyTo sets fields d and e of the buffer to -1. Instances are interchangeable: equals checks
 * only the type, and hashCode comes from the shared Kotlin class object.
 */
package unnamed;

public final class FinishComposingTextCommand implements EditCommand {
    @Override
    public void applyTo(EditingBuffer editingBuffer) {
        editingBuffer.d = -1;
        editingBuffer.e = -1;
    }

    public boolean equals(Object other) {
        return other instanceof FinishComposingTextCommand;
    }

    public int hashCode() {
        return Reflection.getOrCreateKotlinClass(FinishComposingTextCommand.class).hashCode();
    }

    public String toString() {
        return "FinishComposingTextCommand()";
    }
}
