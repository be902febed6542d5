/*
 * Copies annotated text to the system clipboard. If the source has no span styles, the plain
 * CharSequence is copied as it is. Otherwise each style range is written into a Parcel as tagged
 * fields through a reused PlaneProxy. The Parcel bytes are Base64 encoded and laid over that range
 * as an Annotation span on a SpannableString, which becomes the clip.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Parcel;
import android.text.Annotation;
import android.text.SpannableString;
import android.util.Base64;

import java.util.List;

public final class ClipboardWriter implements ClipboardSink {
    /**
     * Looked up once in the constructor and reused by every setText call.
     */
    public final ClipboardManager clipboardManager;

    public ClipboardWriter(Context context) {
        // getSystemService returns Object; the getClass call that follows throws
        // NullPointerException at once if no clipboard service came back, before the cast.
        Object systemService = context.getSystemService("clipboard");
        systemService.getClass();
        this.clipboardManager = (ClipboardManager) systemService;
    }

    public final void setText(AnnotatedSource annotatedSource) {
        List spanStyles = annotatedSource.spanStyles;
        // A null style list is treated as empty, so the text takes the plain path below.
        if (spanStyles == null) {
            spanStyles = EmptyItemList.INSTANCE;
        }
        CharSequence charSequence = annotatedSource.text;
        // With no styles, no SpannableString or Parcel is created.
        if (!spanStyles.isEmpty()) {
            SpannableString spannableString = new SpannableString(charSequence);
            // A single PlaneProxy serves all ranges; only its parcel field is swapped for each
            // range.
            PlaneProxy planeProxy = new PlaneProxy(21, false);
            planeProxy.parcel = Parcel.obtain();
            int size = spanStyles.size();
            for (int i = 0; i < size; i++) {
                RangeEntry rangeEntry = (RangeEntry) spanStyles.get(i);
                SpanStyleData spanStyleData = (SpanStyleData) rangeEntry.item;
                int start = rangeEntry.start;
                int end = rangeEntry.end;
                ((Parcel) planeProxy.parcel).recycle();
                // Recycling the previous Parcel and obtaining a fresh one gives each range an
                // empty buffer, so no annotation carries bytes from another range.
                planeProxy.parcel = Parcel.obtain();
                // every style field that is set is written as a tag byte followed by its value
                BrushHolder brushHolder = spanStyleData.textForeground;
                long background = spanStyleData.background;
                long letterSpacing = spanStyleData.letterSpacing;
                long fontSize = spanStyleData.fontSize;
                // Tag 1 is written only when the foreground color differs from UNSPECIFIED; the
                // same sentinel test gates tag 10 for the background.
                if (!ColorValues.sameColor(brushHolder.color(), ColorValues.UNSPECIFIED)) {
                    planeProxy.writeByte((byte) 1);
                    ((Parcel) planeProxy.parcel).writeLong(spanStyleData.textForeground.color());
                }
                if (!TextUnits.sameUnit(fontSize, TextUnits.UNSPECIFIED)) {
                    planeProxy.writeByte((byte) 2);
                    planeProxy.writeUnit(fontSize);
                }
                FontWeightValue fontWeight = spanStyleData.fontWeight;
                if (fontWeight != null) {
                    planeProxy.writeByte((byte) 3);
                    ((Parcel) planeProxy.parcel).writeInt(fontWeight.weight);
                }
                FontStyleValue fontStyle = spanStyleData.fontStyle;
                if (fontStyle != null) {
                    int style = fontStyle.style;
                    planeProxy.writeByte((byte) 4);
                    // Style value 1 is encoded as 1; every other value, 0 included, is encoded as
                    // 0.
                    byte encodedStyle = 1;
                    if (style == 0 || style != 1) {
                        encodedStyle = 0;
                    }
                    planeProxy.writeByte(encodedStyle);
                }
                TextDecorationHolder textDecorationHolder = spanStyleData.fontSynthesis;
                if (textDecorationHolder != null) {
                    int value = textDecorationHolder.value;
                    // Traced through the branches, value 0 gives 0, 65535 gives 1, 1 keeps the
                    // default 2, 2 gives 3, and any other value gives 0.
                    byte encodedValue = 2;
                    planeProxy.writeByte((byte) 5);
                    if (value == 0) {
                        encodedValue = 0;
                    } else if (value == 65535) {
                        encodedValue = 1;
                    } else if (value != 1) {
                        if (value == 2) {
                            encodedValue = 3;
                        } else {
                            encodedValue = 0;
                        }
                    }
                    planeProxy.writeByte(encodedValue);
                }
                String str = spanStyleData.fontFeatureSettings;
                if (str != null) {
                    planeProxy.writeByte((byte) 6);
                    ((Parcel) planeProxy.parcel).writeString(str);
                }
                if (!TextUnits.sameUnit(letterSpacing, TextUnits.UNSPECIFIED)) {
                    planeProxy.writeByte((byte) 7);
                    planeProxy.writeUnit(letterSpacing);
                }
                AlphaHolder alphaHolder = spanStyleData.baselineShift;
                if (alphaHolder != null) {
                    float amount = alphaHolder.amount;
                    planeProxy.writeByte((byte) 8);
                    planeProxy.writeFloat(amount);
                }
                OffsetHolder offsetHolder = spanStyleData.geometricTransform;
                if (offsetHolder != null) {
                    // Tag 9 carries two floats, scaleX first and then skewX.
                    planeProxy.writeByte((byte) 9);
                    planeProxy.writeFloat(offsetHolder.scaleX);
                    planeProxy.writeFloat(offsetHolder.skewX);
                }
                if (!ColorValues.sameColor(background, ColorValues.UNSPECIFIED)) {
                    planeProxy.writeByte((byte) 10);
                    ((Parcel) planeProxy.parcel).writeLong(background);
                }
                TextGeometryHolder textGeometryHolder = spanStyleData.textDecoration;
                if (textGeometryHolder != null) {
                    planeProxy.writeByte((byte) 11);
                    ((Parcel) planeProxy.parcel).writeInt(textGeometryHolder.mask);
                }
                ShadowValue shadowValue = spanStyleData.shadow;
                if (shadowValue != null) {
                    planeProxy.writeByte((byte) 12);
                    ((Parcel) planeProxy.parcel).writeLong(shadowValue.color);
                    // The offset long holds two floats: the one in the high 32 bits is written
                    // first, then the one in the low 32 bits. For example, (0x3F800000L << 32) |
                    // 0x40000000L writes 1.0f and then 2.0f.
                    long offset = shadowValue.offset;
                    planeProxy.writeFloat(Float.intBitsToFloat((int) (offset >> 32)));
                    planeProxy.writeFloat(Float.intBitsToFloat((int) (offset & 4294967295L)));
                    planeProxy.writeFloat(shadowValue.blurRadius);
                }
                // The range's bytes are marshalled and Base64 encoded, then attached from start to
                // end under the key "androidx.compose.text.SpanStyle".
                spannableString.setSpan(new Annotation("androidx.compose.text.SpanStyle", Base64.encodeToString(((Parcel) planeProxy.parcel).marshall(), 0)), start, end, 33);
            }
            ((Parcel) planeProxy.parcel).recycle();
            charSequence = spannableString;
        }
        // The clip is labelled "plain text" and holds the spanned string when styles exist,
        // otherwise the original CharSequence.
        ClipData clipData = ClipData.newPlainText("plain text", charSequence);
        this.clipboardManager.setPrimaryClip(clipData);
    }
}
