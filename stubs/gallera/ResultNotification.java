// Stand-in for gallera's outcome of a command to report: the command and its error (null on success).
package gallera;

public class ResultNotification {
    private final SdkCommand command;
    private final Exception error;

    public ResultNotification(SdkCommand command, Exception error) {
        this.command = command;
        this.error = error;
    }

    public void deliver() {
        command.onResult(error);
    }
}
