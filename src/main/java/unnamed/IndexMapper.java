/*
 * Contract for translating, clamping and wrapping indices between global and local numbering.
 */
package unnamed;

public interface IndexMapper {

    int toLocalIndex(int globalIndex);

    int toGlobalIndex(int localIndex);

    int clampIndex(int globalIndex);

    int wrapIndex(int globalIndex);

}
