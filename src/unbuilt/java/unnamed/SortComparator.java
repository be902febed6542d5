/*
 * Implements one Comparator whose behavior depends on kind. Kinds 0 to 7 ask the delegate first
 * and apply their own tiebreak only when it returns 0: settings, priority, lowercased contact
 * name, last-message time, or conversation flag. Kind 8 orders tasks by a DateKeyMapper key of
 * their due date, kind 9 orders toggle-group buttons, and any other kind orders Rationals by
 * closeness to a target ratio. Both the delegate and the arguments are cast per kind, so kind must
 * match the delegate's type and the elements being compared.
 */
package unnamed;

import android.util.Rational;

import com.seltezo.control.domain.AccountingTask;
import com.seltezo.control.domain.ChatContact;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;
import java.util.Locale;

public final class SortComparator implements Comparator
{
    public final Object delegate;
    public final int kind;

    /**
     * This constructor gives kind 0, so delegate must be a Comparator over SortItem values.
     */
    public SortComparator(Comparator delegate)
    {
        this.kind = 0;
        this.delegate = delegate;
    }

    public SortComparator(int kind, Object delegate)
    {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object firstArg, Object secondArg)
    {
        Object other = this.delegate;
        int result = 0;
        switch(this.kind)
        {
            case 0:
            {
                Comparator compositeComparator = (Comparator) other;
                int sortValue = compositeComparator.compare(firstArg, secondArg);
                // A non-zero delegate result decides the order. Only ties fall through to
                // SettingsListener.COMPARATOR on each item's settings.
                if(sortValue != 0) return sortValue;
                SettingsListener settingsA = ((SortItem) firstArg).settings;
                SettingsListener settingsB = ((SortItem) secondArg).settings;
                return SettingsListener.COMPARATOR.compare(settingsA, settingsB);
            }
            case 1:
            {
                SortComparator comparator = (SortComparator) other;
                int comparison = comparator.compare(firstArg, secondArg);
                if(comparison != 0) return comparison;

                // Ties are broken by priority through ComparisonUtils.compareNullable.
                return ComparisonUtils.compareNullable(((SortItem) firstArg).priority, ((SortItem) secondArg).priority);
            }
            case 2:
            {
                SortComparator comparator = (SortComparator) other;
                result = comparator.compare(firstArg, secondArg);
                if(result == 0)
                {
                    String firstName = ((ChatContact) firstArg).getName();
                    // Lowercasing with Locale.ROOT keeps the name order independent of the device
                    // locale. getName must not return null here, because toLowerCase is called on
                    // its result.
                    String lowerName = firstName.toLowerCase(Locale.ROOT);
                    String name = ((ChatContact) secondArg).getName();
                    String str2 = name.toLowerCase(Locale.ROOT);
                    return ComparisonUtils.compareNullable(lowerName, str2);
                }
                break;
            }
            case 3:
            {
                // This is the same tiebreak as kind 2, but the delegate is a ContactComparator.
                ContactComparator comparatorItemN = (ContactComparator) other;
                result = comparatorItemN.compare(firstArg, secondArg);
                if(result == 0)
                {
                    String firstName = ((ChatContact) firstArg).getName();
                    String lowerName = firstName.toLowerCase(Locale.ROOT);
                    String name = ((ChatContact) secondArg).getName();
                    String str2 = name.toLowerCase(Locale.ROOT);
                    return ComparisonUtils.compareNullable(lowerName, str2);
                }
                break;
            }
            case 4:
            {
                final SortComparator comparator = (SortComparator) other;
                result = comparator.compare(firstArg, secondArg);
                // This is the same as kind 2: a non-zero delegate result is returned, and ties
                // compare the names lowercased with Locale.ROOT.
                if(result != 0) break;
                String name = ((ChatContact) firstArg).getName();
                String lowerName = name.toLowerCase(Locale.ROOT);
                String rightName = ((ChatContact) secondArg).getName();
                String lowerRight = rightName.toLowerCase(Locale.ROOT);
                return ComparisonUtils.compareNullable(lowerName, lowerRight);
            }
            case 5:
            {
                ContactComparator comparator = (ContactComparator) other;
                result = comparator.compare(firstArg, secondArg);
                if(result == 0)
                {
                    // Second is compared against first, which reverses the order compareNullable
                    // would give, so the larger time string comes first. A null time is replaced
                    // by the empty string first. For example, "b" sorts before "a".
                    String rightTime = ((ChatContact) secondArg).getLastMessageTime();
                    String rightSafe = rightTime == null ? "" : rightTime;
                    String leftTime = ((ChatContact) firstArg).getLastMessageTime();
                    String str2 = "";
                    String leftSafe = leftTime == null ? str2 : leftTime;
                    return ComparisonUtils.compareNullable(rightSafe, leftSafe);
                }
                break;
            }
            case 6:
            {
                ContactComparator comparator = (ContactComparator) other;
                int sortValue = comparator.compare(firstArg, secondArg);
                // The second contact's flag is compared against the first's, which reverses the
                // order compareNullable would give on these values.
                return sortValue == 0
                       ? ComparisonUtils.compareNullable(((ChatContact) secondArg).getHasConversation(),
                                           ((ChatContact) firstArg).getHasConversation()) : sortValue;
            }
            case 7:
            {
                SortComparator comparator = (SortComparator) other;
                int sortValue = comparator.compare(firstArg, secondArg);
                // This is the same descending time tiebreak as kind 5, with a SortComparator as
                // the delegate.
                if(sortValue == 0)
                {
                    String rightTime = ((ChatContact) secondArg).getLastMessageTime();
                    String str2 = rightTime == null ? "" : rightTime;
                    String leftTime = ((ChatContact) firstArg).getLastMessageTime();
                    String str3 = "";
                    String str1 = leftTime == null ? str3 : leftTime;
                    return ComparisonUtils.compareNullable(str2, str1);
                }
                return sortValue;
            }
            case 8:
            {
                AccountingTask taskA = (AccountingTask) firstArg;
                DateKeyMapper mapper = (DateKeyMapper) other;
                // No delegate step here: each task's due date goes through DateKeyMapper.keyOf
                // with the held mapper, and the keys alone decide the order.
                return ComparisonUtils.compareNullable(DateKeyMapper.keyOf(mapper, taskA.getDueDate()),
                                         DateKeyMapper.keyOf(mapper, ((AccountingTask) secondArg).getDueDate()));
            }
            case 9:
            {
                MaterialButton buttonA = (MaterialButton) firstArg;
                MaterialButton buttonB = (MaterialButton) secondArg;
                MaterialButtonToggleGroup group = (MaterialButtonToggleGroup) other;

                // b0 is compared as a Boolean first, with false before true, then the pressed
                // state, and finally the child index in the group. For example, two unpressed
                // buttons with equal b0 at indexes 0 and 2 keep that order.
                int checkedComparison = Boolean.valueOf(buttonA.b0)
                                               .compareTo(Boolean.valueOf(buttonB.b0));
                if(checkedComparison != 0) return checkedComparison;

                int pressedComparison = Boolean.valueOf(buttonA.isPressed())
                                                .compareTo(Boolean.valueOf(buttonB.isPressed()));
                if(pressedComparison != 0) return pressedComparison;

                int indexA = group.indexOfChild(buttonA);
                int indexB = group.indexOfChild(buttonB);
                return Integer.valueOf(indexA).compareTo(indexB);
            }
            default:
            {
                Rational rA = (Rational) firstArg;
                Rational rB = (Rational) secondArg;
                Rational viewRatio = (Rational) other;

                float widthA = rA.floatValue();
                float heightA = viewRatio.floatValue();
                // Dividing the smaller value by the larger gives a score of at most 1 for positive
                // ratios, where 1 means equal to viewRatio. For a target of 4/3 ≈ 1.333, 16/9 ≈
                // 1.778 scores 0.75 and 3/2 = 1.5 scores ≈ 0.889.
                float diffA = widthA > heightA ? heightA / widthA : widthA / heightA;

                float widthB = rB.floatValue();
                float heightB = viewRatio.floatValue();
                float diffB = widthB > heightB ? heightB / widthB : widthB / heightB;

                // Passing diffB before diffA sorts the scores from high to low, so the ratio
                // closest to viewRatio comes first.
                return Float.compare(diffB, diffA);
            }
        }
        return result;
    }

}
