package net.minecraft;

import java.nio.ByteBuffer;

/** Stand-in for Minecraft's FriendlyByteBuf: bytes written in order and read back in order. */
public class class_2540 {
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public void writeLong(long value) {
        bytes.putLong(value);
    }

    public long readLong() {
        long value = bytes.getLong(readerIndex);
        readerIndex += Long.BYTES;
        return value;
    }

    public void writeBoolean(boolean value) {
        bytes.put((byte) (value ? 1 : 0));
    }

    public boolean readBoolean() {
        return bytes.get(readerIndex++) != 0;
    }
}
