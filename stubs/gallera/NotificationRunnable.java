// Stand-in for gallera's delivery of a command outcome.
package gallera;

public class NotificationRunnable implements Runnable {
    private final ResultNotification notification;

    public NotificationRunnable(ResultNotification notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        notification.deliver();
    }
}
