/*
 * Part of the local-socket stand-in: the bytes going one way over a connection. Reads block until
 * bytes arrive or the writer closes.
 */
package com.norrorel.tv.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

final class Pipe {
    private byte[] data = new byte[256];
    private int start;
    private int end;
    private boolean writerClosed;
    private boolean readerClosed;

    InputStream input() {
        return new InputStream() {
            @Override
            public int read() throws IOException {
                byte[] one = new byte[1];
                return read(one, 0, 1) == -1 ? -1 : one[0] & 0xff;
            }

            @Override
            public int read(byte[] b, int off, int len) throws IOException {
                return Pipe.this.read(b, off, len);
            }
        };
    }

    OutputStream output() {
        return new OutputStream() {
            @Override
            public void write(int b) throws IOException {
                write(new byte[] {(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) throws IOException {
                Pipe.this.write(b, off, len);
            }
        };
    }

    private synchronized int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        while (start == end && !writerClosed) {
            if (readerClosed) {
                throw new IOException("socket closed");
            }
            try {
                wait();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        if (start == end) {
            return -1;
        }
        int n = Math.min(len, end - start);
        System.arraycopy(data, start, b, off, n);
        start += n;
        return n;
    }

    private synchronized void write(byte[] b, int off, int len) throws IOException {
        if (writerClosed || readerClosed) {
            throw new IOException("Broken pipe");
        }
        // A write never waits for the reader: the buffer compacts, then grows to fit, so a writer
        // can run any distance ahead, unlike a blocking socket, whose write stalls once the kernel
        // buffer is full.
        if (end + len > data.length) {
            System.arraycopy(data, start, data, 0, end - start);
            end -= start;
            start = 0;
            if (end + len > data.length) {
                data = Arrays.copyOf(data, Math.max(data.length * 2, end + len));
            }
        }
        System.arraycopy(b, off, data, end, len);
        end += len;
        notifyAll();
    }

    synchronized void closeWriter() {
        writerClosed = true;
        notifyAll();
    }

    synchronized void closeReader() {
        readerClosed = true;
        notifyAll();
    }
}
