/*
 * Holds one tag, built at class load by WorkLog.tagWithPrefix from "InputMerger".
 */
package unnamed;

public abstract class LogTags {
    public static final String TAG = WorkLog.tagWithPrefix("InputMerger");
}
