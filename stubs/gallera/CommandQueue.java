// Stand-in for gallera's queue of follow-up work after a server command, in order.
package gallera;

import java.util.concurrent.ConcurrentLinkedQueue;

public class CommandQueue extends ConcurrentLinkedQueue<Object> {
    public void enqueue(Object handler) {
        add(handler);
    }
}
