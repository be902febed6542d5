/*
 * Supplies a title string and accepts result listeners for it.
 */
package unnamed;

public interface TextProvider {
    public String getTitle();
    public void addListener(ResultListener2 listener);
}
