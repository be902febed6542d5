/*
 * Carries a document's header, title, subtitle, sections, entries, labels and links, and writes
 * them into a Parcel as seven numbered fields; CREATOR supplies the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableDocument extends BaseParcelable {
    public static final Parcelable.Creator<ParcelableDocument> CREATOR = new CreatorFactory(18);

    public final DocumentHeader header;

    public final String title;

    public final String subtitle;

    public final DocumentSection[] sections;

    public final DocumentEntry[] entries;

    public final String[] labels;

    public final DocumentLink[] links;


    public ParcelableDocument(DocumentHeader documentHeader, String title, String subtitle, DocumentSection[] documentLayouts, DocumentEntry[] annotations, String[] informativeAnnotations, DocumentLink[] autoLinkableAnnotations) {
        header = documentHeader;
        this.title = title;
        this.subtitle = subtitle;
        sections = documentLayouts;
        entries = annotations;
        labels = informativeAnnotations;
        links = autoLinkableAnnotations;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginHeader returns a position that finishHeader needs to close the block, so every
        // field write stays between the two calls. Each value is tagged with its number 1 to 7,
        // and flags are forwarded to the nested parcelable and typed arrays.
        int p = ParcelWriter2.beginHeader(out, 20293);

        ParcelWriter2.writeParcelable(out, 1, header, flags);
        ParcelWriter2.writeString(out, 2, title);
        ParcelWriter2.writeString(out, 3, subtitle);
        ParcelWriter2.writeTypedArray(out, 4, sections, flags);
        ParcelWriter2.writeTypedArray(out, 5, entries, flags);
        ParcelWriter2.writeStringArray(out, 6, labels);
        ParcelWriter2.writeTypedArray(out, 7, links, flags);

        ParcelWriter2.finishHeader(out, p);
    }
}
