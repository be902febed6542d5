/*
 * Action that, when invoked, calls the view model's sendWithCallback with "pdf" and a
 * DocumentExporter built from the stored context and document. The variant chosen at construction
 * changes only the exporter's last argument: variant 0 passes 1, and any other variant passes 0.
 * Both branches return Unit.
 */
package unnamed;

import android.content.Context;

import com.seltezo.control.domain.EdmDocument;

public final class PdfShareAction implements ActionCallback {
    public final EdmDocumentViewModel2 viewModel;
    public final Context context;
    public final EdmDocument document;
    public final int variant;

    public PdfShareAction(EdmDocumentViewModel2 viewModel, Context context, EdmDocument document, int variant) {
        this.variant = variant;
        this.viewModel = viewModel;
        this.context = context;
        this.document = document;
    }

    @Override
    public final Object invoke() {
        int var = this.variant;
        Unit unit = Unit.INSTANCE;
        EdmDocument edmDocument = this.document;
        Context context = this.context;
        EdmDocumentViewModel2 viewModel = this.viewModel;

        switch (var) {
            case 0:
                DocumentExporter exporter = new DocumentExporter(context, edmDocument, 1);
                viewModel.sendWithCallback("pdf", exporter);
                return unit;
            default:
                DocumentExporter exporter2 = new DocumentExporter(context, edmDocument, 0);
                viewModel.sendWithCallback("pdf", exporter2);
                return unit;
        }
    }
}
