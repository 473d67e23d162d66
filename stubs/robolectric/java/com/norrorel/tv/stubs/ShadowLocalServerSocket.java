/*
 * Stand-in for Android's local sockets under Robolectric, which has none: a LocalServerSocket is
 * bound by name within this process, and accept() hands out the server end of each connection
 * that a LocalSocket makes to that name.
 */
package com.norrorel.tv.stubs;

import android.net.LocalServerSocket;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * accept() waits until a connection is queued and hands them out first in, first out; once closed
 * it throws only when none are left. close() frees the name for rebinding, and a connection made
 * after close is refused.
 */
@Implements(LocalServerSocket.class)
public class ShadowLocalServerSocket {
    private static final Map<String, ShadowLocalServerSocket> bound = new HashMap<>();

    private final Deque<LocalSocket> pending = new ArrayDeque<>();
    private LocalSocketAddress address;
    private boolean closed;

    @Implementation
    protected void __constructor__(String name) throws IOException {
        synchronized (bound) {
            if (bound.containsKey(name)) {
                throw new IOException("Address already in use: " + name);
            }
            address = new LocalSocketAddress(name);
            bound.put(name, this);
        }
    }

    @Implementation
    protected LocalSocketAddress getLocalSocketAddress() {
        return address;
    }

    @Implementation
    protected synchronized LocalSocket accept() throws IOException {
        while (pending.isEmpty()) {
            if (closed) {
                throw new IOException("socket closed");
            }
            try {
                wait();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
        }
        return pending.poll();
    }

    @Implementation
    protected void close() {
        synchronized (bound) {
            if (bound.get(address.getName()) == this) {
                bound.remove(address.getName());
            }
        }
        synchronized (this) {
            closed = true;
            notifyAll();
        }
    }

    /** Connects a client to the server bound under the endpoint's name. */
    static void connect(ShadowLocalSocket client, LocalSocketAddress endpoint) throws IOException {
        ShadowLocalServerSocket server;
        synchronized (bound) {
            server = bound.get(endpoint.getName());
        }
        if (server == null) {
            throw new IOException("Connection refused: " + endpoint.getName());
        }
        LocalSocket serverEnd = new LocalSocket();
        ShadowLocalSocket serverShadow = Shadow.extract(serverEnd);
        Pipe toServer = new Pipe();
        Pipe toClient = new Pipe();
        client.attach(toClient, toServer);
        serverShadow.attach(toServer, toClient);
        synchronized (server) {
            if (server.closed) {
                throw new IOException("Connection refused: " + endpoint.getName());
            }
            server.pending.add(serverEnd);
            server.notifyAll();
        }
    }

    /** Closes every bound server, as a new process starts with none. */
    public static void reset() {
        List<ShadowLocalServerSocket> servers;
        synchronized (bound) {
            servers = new ArrayList<>(bound.values());
        }
        for (ShadowLocalServerSocket server : servers) {
            server.close();
        }
    }
}
