/*
 * Keeps pending BluetoothRequest objects in first-in, first-out order, capped at 100 entries;
 * enqueue ignores null requests and throws the nested BufferOverflow checked exception once the
 * cap is reached.
 */
package btp.schneider.com.bluetooth.core;

import java.util.LinkedList;
import java.util.Queue;

import request.BluetoothRequest;

public class BluetoothRequestBuffer {

    private static final int MAX_SIZE = 100;
    private static final String msg = "buffer overflow, max size: 100";
    public static BluetoothRequestBuffer instance;

    public BluetoothRequestBuffer(){}

    public Queue<BluetoothRequest> requests = new LinkedList<>();

    public void enqueue(BluetoothRequest request) throws BufferOverflow{
        if (request==null) {
            return;
        }

        // The size check runs before add, so the queue never exceeds MAX_SIZE: with 100 queued,
        // the next call throws and the queue stays unchanged.
        if (requests.size() >= MAX_SIZE) {
            throw new BufferOverflow(msg);
        }

        requests.add(request);
    }

    public class BufferOverflow extends Exception {
        public BufferOverflow(String message) {
            super(message);
        }
    }
}
