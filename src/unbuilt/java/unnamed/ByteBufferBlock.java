/*
 * Wraps one ByteBuffer as a single-buffer pool and hands that buffer to a callback. createSlice
 * gives out a PooledBuffer over a big-endian slice of the wrapped buffer and links it back to this
 * pool. write accepts a pooled buffer but passes the wrapped buffer, not the argument, to the
 * callback.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferBlock extends SingleBufferPool {
    public final ByteBuffer buffer;
    public final BufferCallback block;

    public ByteBufferBlock(ByteBuffer byteBuffer, BufferCallback callback) {
        this.buffer = byteBuffer;
        this.block = callback;
    }

    @Override
    public final void write(Object obj) {
        ((PooledBuffer) obj).getClass();
        // getClass on the previous line throws NullPointerException for a null argument before the
        // callback runs.
        this.block.invoke(this.buffer);
    }

    @Override
    public final Object createSlice() {
        Object companion = PooledBuffer.k;
        ByteBuffer emptyMemory = MemoryDefaults.a;
        // The slice shares content with the wrapped buffer from its current position to its limit.
        // The order call fixes the byte order of the slice explicitly.
        ByteBuffer slice = this.buffer.slice().order(ByteOrder.BIG_ENDIAN);
        return new PooledBuffer(slice, null, this);
    }
}
