// Stand-in for gallera's command queue API (CommandDispatcher implements it).
package gallera;

public interface CommandSubmitter {
    void submitRetrying(SdkCommand command);

    void submit(SdkCommand command);

    boolean isBusy();

    void submitExclusive(SdkCommand command);
}
