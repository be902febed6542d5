/*
 * A value key made of an Integer and any object, with equals, hashCode and toString. Both equals
 * and hashCode call methods on leftKey, so it must not be null.
 */
package unnamed;

public final class JoinedKey {

    public final Integer leftKey;
    public final Object rightKey;

    public JoinedKey(Integer num, Object obj) {
        leftKey = num;
        rightKey = obj;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof JoinedKey) {
                JoinedKey joinedKey = (JoinedKey) obj;
                if (leftKey.equals(joinedKey.leftKey) && ComparisonUtils.areEqual(rightKey, joinedKey.rightKey)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i3;
        i3 = leftKey.hashCode() * 31;
        Object right = rightKey;
        // An enum adds its ordinal, not its identity hash. This keeps the hash the same across
        // runs. For example, left 2 and an enum with ordinal 3 gives 2*31+3 = 65. A null right
        // adds 0.
        if (right instanceof Enum) {
            i3 += ((Enum) right).ordinal();
        } else if (right != null) {
            i3 += right.hashCode();
        }
        return i3;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("JoinedKey(left=");
        stringBuilder.append(leftKey);
        stringBuilder.append(", right=");
        stringBuilder.append(rightKey);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
