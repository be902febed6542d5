/*
 * Renders content for an EdmDocument, chosen by kind. Kind 0 shows the document through
 * DocumentScreensKt.showDocument, kind 1 shows its status label, and any other kind shows a text
 * built from the title.
 */
package unnamed;

import com.seltezo.control.domain.EdmDocument;

public final class DocumentItemContent implements yr1
{
    public final EdmDocument document;
    public final int kind;

    /**
     * Always yields kind 0, whatever k holds.
     */
    public DocumentItemContent(EdmDocument document, int k)
    {
        this.kind = 0;
        this.document = document;
    }

    /**
     * mask becomes kind and selects the branch in invoke. marker is not stored.
     */
    public DocumentItemContent(EdmDocument document, int mask, byte marker)
    {
        this.kind = mask;
        this.document = document;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2)
    {
        int kind = this.kind;
        // Because this stays false, shouldRun's second argument is true exactly when the two low
        // flag bits are not 2. For example, flags 3 give 1 and true.
        boolean mask = false;
        v05 unit = v05.a;
        EdmDocument d = this.document;
        switch(kind)
        {
            case 0:
            {
                final ComposerScope composerScope3 = (ComposerScope) obj;
                // Kind 0 does not read obj2 and gives no skip check of its own.
                DocumentScreensKt.showDocument(d, composerScope3, ComposeUtils.mergeFlags(1));
                break;
            }
            case 1:
            {
                final ComposerScope composerScope = (ComposerScope) obj;
                final int intValue = (int) obj2;
                if(composerScope.shouldRun(intValue & 0x1, (intValue & 0x3) != 0x2 ? true : mask))
                {
                    // The status is mapped to display text by DocumentScreensKt.statusLabel.
                    String statusText = DocumentScreensKt.statusLabel(d.getStatus());
                    ComposeTextKt.showText(statusText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope, 0, 0, 131070);
                }
                else
                {
                    composerScope.skipRest();
                }
                break;
            }
            default:
            {
                final ComposerScope composerScope2 = (ComposerScope) obj;
                final int intValue2 = (int) obj2;
                if(composerScope2.shouldRun(intValue2 & 0x1, (intValue2 & 0x3) != 0x2 ? true : mask))
                {
                    // The title is wrapped in the two quote characters and followed by a fixed
                    // sentence before being shown.
                    String bodyText = TextConcat.concat("\u00AB", d.getTitle(), "\u00BB будет удалён без возможности восстановления.");
                    ComposeTextKt.showText(bodyText, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composerScope2, 0, 0, 131070);
                }
                else
                {
                    composerScope2.skipRest();
                }
                break;
            }
        }
        return unit;
    }

}
