/*
 * Constructs eight multipart MediaType instances at class load, each with PropertyBag.NONE as its
 * parameters.
 */
package unnamed;

/**
 * Multipart media type definitions; only form-data is kept in a field.
 */
public abstract class MediaTypes {

    /**
     * Assigned once in the static block, between the constructions of the related and signed
     * types.
     */
    public static final MediaType formDataType;

    static {
        PropertyBag parameters = PropertyBag.NONE;
        new MediaType("multipart", "*", parameters);
        new MediaType("multipart", "mixed", parameters);
        new MediaType("multipart", "alternative", parameters);
        new MediaType("multipart", "related", parameters);
        formDataType = new MediaType("multipart", "form-data", parameters);
        new MediaType("multipart", "signed", parameters);
        new MediaType("multipart", "encrypted", parameters);
        new MediaType("multipart", "byteranges", parameters);
    }
}
