/*
 * Two-argument callback with three variants, fixed by the constructor setting K to 0, 1 or 2. Each
 * variant reads the int second argument but ignores its value. It then calls a composable function
 * again with the captured objects, the composer given as the first argument, and a stored flags
 * word with bit 1 set, passed through he6.c.
 */
package unnamed;

public final class ed extends rf2 implements yr1 {
    public final int K;
    public final Object N;
    public final Object O;
    public final Object P;
    /**
     * L and M swap roles between variants: variant 0 uses L as the flags word and passes M raw,
     * while variants 1 and 2 pass L raw and use M as the flags.
     */
    public final int L;
    public final int M;

    public ed(ir1 ir, k31 k, nj0 nj, int i, int i2) {
        super(2);
        this.K = 0;
        this.N = ir;
        this.O = k;
        this.P = nj;
        this.L = i;
        this.M = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        v05 unit = v05.a;
        switch (this.K) {
            case 0:
                ((Number) obj2).intValue();
                n06.a((ir1) this.N, (k31) this.O, (nj0) this.P, (rl0) obj, he6.c(this.L | 1), this.M);
                break;
            case 1:
                ((Number) obj2).intValue();
                ni2 provider = (ni2) this.N;
                vz5.a(provider, this.O, this.L, this.P, (rl0) obj, he6.c(this.M | 1));
                break;
            default:
                ((Number) obj2).intValue();
                c06.a(this.N, this.L, (vi2) this.O, (nj0) this.P, (rl0) obj, he6.c(this.M | 1));
                break;
        }
        return unit;
    }

    public ed(ni2 ni, Object obj, int i, Object obj2, int i2) {
        super(2);
        this.K = 1;
        this.N = ni;
        this.O = obj;
        this.L = i;
        this.P = obj2;
        this.M = i2;
    }

    public ed(Object obj, int i, vi2 vi, nj0 nj, int i2) {
        super(2);
        this.K = 2;
        this.N = obj;
        this.L = i;
        this.O = vi;
        this.P = nj;
        this.M = i2;
    }
}
