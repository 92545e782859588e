// Stand-in for gallera's answer to a server command: the acknowledgement JSON and the command key.
package gallera;

public class CommandResult {
    public final String json;
    public final String commandId;

    public CommandResult(String json, String commandId) {
        this.json = json;
        this.commandId = commandId;
    }
}
