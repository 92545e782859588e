package gallera;

import com.assaabloy.mobilekeys.api.MobileKeysCallback;
import com.assaabloy.mobilekeys.api.ProgressType;
import com.assaabloy.mobilekeys.api.secureelement.AsynchronousUninstallParameters;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;
import com.assaabloy.mobilekeys.endpointApi.dto.CommandStatus;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosAcknowledgement;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommand;
import com.assaabloy.mobilekeys.endpointApi.dto.SeosCommandType;
import com.google.gson.Gson;

import java.util.Collections;

public abstract class SeosCommandHandler extends SeosSession {

    public final String seosAppId;
    public final String seosKeyId;
    private final SeosStorage storage;
    private final SecureElementChannel secureElement;
    private final CommandQueue commandQueue;

    public SeosCommandHandler(final String seosAppId,
                              final String seosKeyId,
                              final SeosStorage storage,
                              final SessionRequest sessionRequest,
                              final SecureElementChannel secureElement,
                              final MobileKeysCallback callback,
                              final CommandQueue commandQueue) {
        super(sessionRequest, callback);
        this.seosAppId = seosAppId;
        this.seosKeyId = seosKeyId;
        this.storage = storage;
        this.secureElement = secureElement;
        this.commandQueue = commandQueue;
    }

    private static void sleepMillis(final long delay) {
        try {
            Thread.sleep(delay);
        } catch (final InterruptedException ignored) {
            // the poll goes on, but the interruption stays visible to the caller
            Thread.currentThread().interrupt();
        }
    }

    public String getSeosAppId() {
        return seosAppId;
    }

    public String getSeosKeyId() {
        return seosKeyId;
    }

    public String getStorageId() {
        return storage.getId();
    }

    private String deriveKey(String commandId) {
        return CommandIdFormatter.format(seosAppId, seosKeyId, commandId, storage.getId());
    }

    @Override
    public abstract SeosSessionState createSession(SessionRequest sessionRequest) throws SessionException;

    @Override
    public CommandResult handleCommand(final String commandJson) throws CommandException {
        SeosCommand command = new Gson().fromJson(commandJson, SeosCommand.class);
        reportProgress(ProgressType.fromCommandType(command.getSeosCommandType()));
        String _commandId = deriveKey(command.getCommandId());
        if (command.getSeosCommandType() == SeosCommandType.POLL) {
            sleepMillis(command.getPollIntervalMillis());
            SeosAcknowledgement ack = new SeosAcknowledgement().withCommandStatus(CommandStatus.OK)
                    .withResponseApdus(Collections.emptyList());
            return new CommandResult(new Gson().toJson(ack), _commandId);
        } else {
            ApduBatch requestApdus = ApduBatch.fromApdus(
                    command.getSnmpApdus());
            ApduResponses responseApdus = secureElement.transmit(requestApdus);
            SeosAcknowledgement ack = new SeosAcknowledgement().withCommandStatus(CommandStatus.OK)
                    .withResponseApdus(responseApdus.getResponseApdus());
            if (command.getSeosCommandType() == SeosCommandType.UNINSTALL) {
                final SecureElementConnection.UninstallResult res = secureElement.uninstall(
                        new AsynchronousUninstallParameters(_commandId, new Gson().toJson(ack)));
                if (res == SecureElementConnection.UninstallResult.ASYNCHRONOUS) {
                    throw new CommandException(StringDecoder.decodeKeyed("", '\u00e1', '*', '\u0002'), null);
                }
                if (res != SecureElementConnection.UninstallResult.OK) {
                    ack.setCommandStatus(CommandStatus.FAILED);
                }
            }
            dispatchCommand(command.getSeosCommandType());
            return new CommandResult(new Gson().toJson(ack), _commandId);
        }
    }

    @Override
    public void updateLastUsed() {
        storage.setLastUsed(seosKeyId, System.currentTimeMillis());
    }

    private void dispatchCommand(SeosCommandType type) {
        switch (type) {
            case ISSUE:
                commandQueue.enqueue(new IssueCommandHandler());
                break;
            case REVOKE:
                commandQueue.enqueue(new RevokeCommandHandler());
                break;
            case UPDATE:
                commandQueue.enqueue(new UpdateCommandHandler());
                break;
        }
    }
}
