// Stand-in for gallera's command key: application, key, command and storage ids joined by '/'.
package gallera;

public final class CommandIdFormatter {
    private CommandIdFormatter() {
    }

    public static String format(String seosAppId, String seosKeyId, String commandId, String storageId) {
        return seosAppId + "/" + seosKeyId + "/" + commandId + "/" + storageId;
    }
}
