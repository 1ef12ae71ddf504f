/*
 * Streams the GIF as frames arrive instead of buffering them. start writes the signature. The
 * first addFrame writes the screen descriptor, the palette and an optional loop block. Every
 * addFrame then writes a control extension, an image descriptor and the LZW data. Frame size,
 * repeat and delay are instance state read at frame time, so setRepeat must come before the first
 * frame and setDelay before the frames it should affect.
 */
package zxlt.com.zxlt.mvp.ui.activity.releases.gifcode;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Writes frames as an animated GIF89a. Colours are mapped to a fixed 256-colour palette
 * (3 bits red, 3 bits green, 2 bits blue) and each frame is LZW-compressed. The size of the first
 * frame is the size of the GIF; later frames are scaled to it.
 * Use: start, setRepeat/setDelay, addFrame for each frame, finish.
 */
public class AnimatedGifEncoder {
    private OutputStream out;
    private boolean started;
    private boolean firstFrame = true;
    private int width;
    private int height;
    /**
     * -1 means no loop extension is written at all.
     */
    private int repeat = -1;
    private int delay;

    /** Delay in milliseconds for the frames added from now on. */
    public void setDelay(int ms) {
        // GIF delays are stored in hundredths of a second: 100 ms gives 10, and 15 ms rounds to 2.
        delay = Math.round(ms / 10.0f);
    }

    /** Number of loops, 0 for endless; takes effect when set before the first frame. */
    public void setRepeat(int iter) {
        if (iter >= 0) {
            repeat = iter;
        }
    }

    public boolean start(OutputStream os) {
        if (os == null) {
            return false;
        }
        out = os;
        // Resets only firstFrame; repeat and delay keep their earlier values, and width and height
        // are replaced at the next first frame.
        firstFrame = true;
        try {
            writeString("GIF89a");
            started = true;
        } catch (IOException e) {
            started = false;
        }
        return started;
    }

    public boolean addFrame(Bitmap im) {
        if (im == null || !started) {
            return false;
        }
        try {
            if (firstFrame) {
                width = im.getWidth();
                height = im.getHeight();
                writeShort(width);
                writeShort(height);
                // global colour table of 256 entries, 8 bits per primary
                out.write(0xF7);
                // Background colour index and pixel aspect ratio, both 0.
                out.write(0);
                out.write(0);
                for (int i = 0; i < 256; i++) {
                    // Entry i spreads its 3 red, 3 green and 2 blue bits over 0..255. For example,
                    // index 204 gives red 6*255/7=218, green 3*255/7=109 and blue 0.
                    out.write(((i >> 5) & 7) * 255 / 7);
                    out.write(((i >> 2) & 7) * 255 / 7);
                    out.write((i & 3) * 255 / 3);
                }
                // Netscape application extension: sub-block id 1, then the little-endian loop
                // count, where 0 means endless.
                if (repeat >= 0) {
                    out.write(0x21);
                    out.write(0xFF);
                    out.write(11);
                    writeString("NETSCAPE2.0");
                    out.write(3);
                    out.write(1);
                    writeShort(repeat);
                    out.write(0);
                }
                firstFrame = false;
            }
            // A frame of another size is scaled to the first frame's size, because the screen and
            // every image descriptor use that size.
            Bitmap frame = im.getWidth() == width && im.getHeight() == height ? im
                    : Bitmap.createScaledBitmap(im, width, height, true);
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            byte[] indices = new byte[pixels.length];
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                // Keeps the top 3 bits of red and green and the top 2 of blue, mirroring the
                // palette layout. For example, red 200, green 100, blue 50 gives 6<<5 | 3<<2 | 0 =
                // 204. Alpha is dropped.
                indices[i] = (byte) ((((p >> 16) & 0xFF) >> 5) << 5 | (((p >> 8) & 0xFF) >> 5) << 2 | ((p & 0xFF) >> 6));
            }
            // graphic control extension: no transparency, delay
            out.write(0x21);
            out.write(0xF9);
            out.write(4);
            // Packed byte 0 sets no disposal method and no transparent colour; the unused
            // transparent index and the block terminator follow the delay.
            out.write(0);
            writeShort(delay);
            out.write(0);
            out.write(0);
            // image descriptor, no local colour table
            out.write(0x2C);
            writeShort(0);
            writeShort(0);
            writeShort(width);
            writeShort(height);
            // Packed byte 0 means no local colour table and no interlacing, so every frame uses
            // the global palette.
            out.write(0);
            writeLzw(indices);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Writes the trailer and flushes the stream. */
    public boolean finish() {
        if (!started) {
            return false;
        }
        // Cleared before writing, so a second finish returns false. The stream is flushed but not
        // closed.
        started = false;
        try {
            out.write(0x3B);
            out.flush();
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private void writeLzw(byte[] indices) throws IOException {
        // The minimum code size is 8, matching the 256-entry palette; with clear at 256 and end at
        // 257, new codes start at 258.
        out.write(8);
        BitWriter bits = new BitWriter();
        final int clear = 256;
        final int end = 257;
        Map<Integer, Integer> table = new HashMap<>();
        int nextCode = 258;
        int codeSize = 9;
        bits.write(clear, codeSize);
        // Greedy LZW: prefix is the code of the longest run seen so far. A known (prefix, byte)
        // pair just extends it. An unknown pair emits prefix, records the pair as the next code,
        // and restarts from the byte.
        int prefix = indices.length > 0 ? indices[0] & 0xFF : 0;
        for (int i = 1; i < indices.length; i++) {
            int k = indices[i] & 0xFF;
            // Codes stay below 4096, so prefix shifted left by 8 fits easily in an int key.
            int key = (prefix << 8) | k;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            bits.write(prefix, codeSize);
            if (nextCode < 4096) {
                table.put(key, nextCode++);
                // The width grows once a code beyond the current width is assigned. For example,
                // adding code 512 makes nextCode 513, which exceeds 512 and lifts the size to 10
                // bits.
                if (nextCode > (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
            } else {
                // At 4096 codes the table is full, so a clear code resets the dictionary and the
                // width returns to 9 bits.
                bits.write(clear, codeSize);
                table.clear();
                nextCode = 258;
                codeSize = 9;
            }
            prefix = k;
        }
        bits.write(prefix, codeSize);
        bits.write(end, codeSize);
        bits.flush();
        // A zero-length sub-block ends the image data.
        out.write(0);
    }

    private void writeShort(int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    private void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) {
            out.write((byte) s.charAt(i));
        }
    }

    /** Packs codes least-significant bit first into data sub-blocks of up to 255 bytes. */
    private class BitWriter {
        private final byte[] block = new byte[255];
        private int blockLength;
        private int buffer;
        private int bufferBits;

        void write(int code, int size) throws IOException {
            // bufferBits is below 8 after every call, so at most 7+12=19 bits are held, well
            // inside an int.
            buffer |= code << bufferBits;
            bufferBits += size;
            while (bufferBits >= 8) {
                put(buffer & 0xFF);
                buffer >>>= 8;
                bufferBits -= 8;
            }
        }

        void flush() throws IOException {
            // Pads the last partial byte with zero bits, then writes out any partly filled block.
            if (bufferBits > 0) {
                put(buffer & 0xFF);
                buffer = 0;
                bufferBits = 0;
            }
            if (blockLength > 0) {
                out.write(blockLength);
                out.write(block, 0, blockLength);
                blockLength = 0;
            }
        }

        private void put(int b) throws IOException {
            block[blockLength++] = (byte) b;
            if (blockLength == 255) {
                out.write(255);
                out.write(block, 0, 255);
                blockLength = 0;
            }
        }
    }
}
