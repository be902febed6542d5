package unnamed;

import java.io.Serializable;

public final class XorWowRandom extends gt3 implements Serializable {
    public int addend;
    public int x;
    public int y;
    public int z;
    public int v;
    public int w;

    // Takes the upper bitCount bits of the next value
    @Override
    public final int a(int bitCount) {
        // For bitCount 0 the shift by 32 acts as a shift by 0 in Java. The mask (-0 >> 31 = 0)
        // then forces the result to 0; any bitCount from 1 to 32 gives mask -1.
        int nextValue = d() >>> (32 - bitCount);
        int negated = -bitCount;
        return nextValue & (negated >> 31);
    }

    // One xorwow step followed by the Weyl sequence addend
    @Override
    public final int d() {
        int t = this.x;
        int shifted = t ^ (t >>> 2);
        this.x = this.y;
        this.y = this.z;
        this.z = this.w;
        int previous = this.v;
        this.w = previous;
        // addend grows by 362437 on each call and wraps silently on int overflow.
        return (this.v = shifted ^ (shifted << 1) ^ previous ^ (previous << 4)) + (this.addend += 362437);
    }

    public XorWowRandom() {
        super(0);
    }
}
