/*
 * Compares two objects in one of three ways, chosen by kind. Kind 0 delegates to a two-argument
 * function. Kind 1 compares with an array of key selectors in turn. Any other kind ranks Candidate
 * objects by the class of their config target.
 */
package unnamed;

import android.media.MediaCodec;

import java.util.Comparator;

public final class MultiKeyComparator implements Comparator {

    public final int kind;
    public final Object keys;

    public MultiKeyComparator(int kind, Object keys) {
        this.kind = kind;
        this.keys = keys;
    }

    @Override
    public final int compare(Object arg2, Object arg3) {
        int kind = this.kind;
        int result = 0;
        Object keys = this.keys;
        switch (kind) {
            case 0:
                return ((Number) ((BinaryFunction) keys).invoke(arg2, arg3)).intValue();
            case 1:
                // The first selector whose values differ decides the result. If all selectors tie,
                // or the array is empty, the result stays 0.
                for (UnaryFunction keySelector : (UnaryFunction[]) keys) {
                    int compared = ValueComparisons.compareValues((Comparable) keySelector.invoke(arg2),
                            (Comparable) keySelector.invoke(arg3));
                    if (compared != 0) {
                        result = compared;
                        break;
                    }
                }
                return result;
            default:
                {
                    Candidate candidate = (Candidate) arg2;
                    Candidate candidate2 = (Candidate) arg3;
                    // MediaCodec targets sort last, primary targets first.
                    Class firstType = candidate.config.targetClass;
                    // For example, a PrimaryTarget compared with a MediaCodec gives 0 - 2 = -2, so
                    // the PrimaryTarget sorts first. Two targets of any other class give 1 - 1 =
                    // 0.
                    int firstRank = firstType == MediaCodec.class ? 2 : firstType == PrimaryTarget.class ? 0 : 1;
                    Class secondType = candidate2.config.targetClass;
                    if (secondType == MediaCodec.class) {
                        result = 2;
                    } else if (secondType != PrimaryTarget.class) {
                        result = 1;
                    }
                    return firstRank - result;
                }
        }
    }
}
