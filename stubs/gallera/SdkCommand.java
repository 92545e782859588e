// Stand-in for gallera's SDK command: the work to run, and who hears how it ended (null error on success).
package gallera;

public interface SdkCommand {
    void execute() throws Exception;

    void onResult(Exception error);
}
