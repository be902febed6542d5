/*
 * Reads a JSON array element by element from a lexer, decoding each element with the given
 * deserializer only when next is called. hasNext inspects the next token kind and ends the
 * sequence at the array's end; next consumes the separator and decodes one value.
 */
package unnamed;

import java.util.Iterator;

public final class JsonArrayIterator implements Iterator, KMappedMarker {
    public final DeserializationStrategy deserializer;
    public boolean finished;
    public boolean first;
    public final Json format;
    public final ReaderJsonLexer reader;

    public JsonArrayIterator(Json json, ReaderJsonLexer reader, DeserializationStrategy deserializer) {
        this.format = json;
        this.reader = reader;
        this.deserializer = deserializer;
        this.first = true;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Once finished is set, hasNext returns false without touching the lexer again.
        if (this.finished) {
            return false;
        }
        AbstractJsonLexer jsonLexer = this.reader;
        if (jsonLexer.x() == 9) {
            this.finished = true;
            jsonLexer.g((byte) 9);
            // After the closing token, a token kind 8, the start of another array, is rejected
            // with the message below; other trailing input goes to jsonLexer.o().
            if (jsonLexer.x() == 10) {
                return false;
            }
            if (jsonLexer.x() == 8) {
                AbstractJsonLexer.q(jsonLexer, "There is a start of the new array after the one parsed to sequence. ARRAY_WRAPPED mode doesn't merge consecutive arrays.\nIf you need to parse a stream of arrays, please use WHITESPACE_SEPARATED mode instead.", 0, null, 6);
                throw null;
            }
            jsonLexer.o();
            return false;
        }
        if (jsonLexer.x() != 10) {
            return true;
        }
        if (!this.finished) {
            AbstractJsonLexer.s(jsonLexer, (byte) 9);
            throw null;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        ReaderJsonLexer jsonLexer = this.reader;
        // The first element has no separator; every later one first requires ',' through
        // jsonLexer.h before decoding.
        if (this.first) {
            this.first = false;
        } else {
            jsonLexer.h(',');
        }
        return new StreamingJsonDecoder(this.format, WriteMode.OBJ, jsonLexer, this.deserializer.getDescriptor()).decodeSerializableValue(this.deserializer);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
