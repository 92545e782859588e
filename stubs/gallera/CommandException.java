package gallera;

/** Stand-in for gallera's error of a server command. */
public class CommandException extends Exception {
    public CommandException(String message, Throwable cause) {
        super(message, cause);
    }
}
