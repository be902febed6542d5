/*
 * Receives the bytes of a PDF and either shares them or opens a preview: kind 0 shares, and any
 * other kind previews.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.domain.EdmDocument;

public final class DocumentExporter implements ValueCallback {
    public final Context context;
    public final EdmDocument document;
    public final int kind;

    public DocumentExporter(Context context, EdmDocument edmDocument, int i) {
        this.kind = i;
        this.context = context;
        this.document = edmDocument;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                byte[] it = (byte[]) obj;
                // Throws NullPointerException when no bytes arrive, before anything is shared.
                it.getClass();
                // Passes "pdf" as the type argument and empty strings for the last two arguments.
                DocumentScreensKt.shareDocument(this.context, this.document, it, "pdf", "", "");
                return unit;
            default:
                byte[] it2 = (byte[]) obj;
                it2.getClass();
                DocumentScreensKt.openPdfPreview(this.context, this.document, it2);
                return unit;
        }
    }
}
