// Stand-in for gallera's error of a server command.
package gallera;

public class CommandException extends Exception {
    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
