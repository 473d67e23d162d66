/*
 * Stand-in for Android's local sockets under Robolectric, which has none: one end of a connection
 * made through ShadowLocalServerSocket, with a stream each way, and this process's credentials
 * for its peer, since both ends live here.
 */
package com.norrorel.tv.stubs;

import android.net.Credentials;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Process;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(LocalSocket.class)
public class ShadowLocalSocket {
    private Pipe in;
    private Pipe out;

    void attach(Pipe in, Pipe out) {
        this.in = in;
        this.out = out;
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint) throws IOException {
        if (in != null) {
            throw new IOException("already connected");
        }
        ShadowLocalServerSocket.connect(this, endpoint);
    }

    @Implementation
    protected void connect(LocalSocketAddress endpoint, int timeout) throws IOException {
        // The timeout is ignored and this just connects as the plain call does, whereas Android's
        // LocalSocket throws UnsupportedOperationException for this overload.
        connect(endpoint);
    }

    @Implementation
    protected InputStream getInputStream() throws IOException {
        return connected().in.input();
    }

    @Implementation
    protected OutputStream getOutputStream() throws IOException {
        return connected().out.output();
    }

    @Implementation
    protected void shutdownOutput() throws IOException {
        connected().out.closeWriter();
    }

    @Implementation
    protected void close() {
        if (in != null) {
            out.closeWriter();
            in.closeReader();
        }
    }

    @Implementation
    protected Credentials getPeerCredentials() throws IOException {
        connected();
        return new Credentials(Process.myPid(), Process.myUid(), Process.myUid());
    }

    private ShadowLocalSocket connected() throws IOException {
        if (in == null) {
            throw new IOException("socket not connected");
        }
        return this;
    }
}
