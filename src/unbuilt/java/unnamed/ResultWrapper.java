/*
 * Holds one Payload and prints it as [Result: <Value: …>], with a null value printed as null.
 */
package unnamed;

public final class ResultWrapper {
    public final Payload value;

    public ResultWrapper(Payload value) {
        this.value = value;
    }

    public final String toString() {
        String s = "Value: " + this.value;
        return "[Result: <" + s + ">]";
    }
}
