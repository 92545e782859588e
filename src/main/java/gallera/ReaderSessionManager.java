package gallera;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.BleSessionReport;
import com.assaabloy.mobilekeys.api.ble.BluetoothMode;
import com.assaabloy.mobilekeys.api.ble.BluetoothStateChangeReceiver;
import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.SessionState;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.hce.NfcSupportHelper;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.TypeCastException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReaderSessionManager
        implements SessionCallbacks,
                ReaderConnectionListener,
                BleEventListener,
                ScanCallbacks,
                ReaderController.Callback,
                BluetoothStateChangeReceiver.BluetoothStateChangedListener
{
    public static final class OpeningSession {
        private final Device device;
        private final OpeningTriggerAction action;
        private final BleSessionReport report;

        public OpeningSession(Device device, OpeningTriggerAction action, BleSessionReport report) {
            Intrinsics.checkParameterIsNotNull(device, StringCipher.decodeExtended("", '\u0012', ';', '\u0003'));
            Intrinsics.checkParameterIsNotNull(action, StringCipher.decodeExtended("", '\u00df', '>', '\u0003'));
            Intrinsics.checkParameterIsNotNull(report, StringCipher.decode("", 'C', '\u0002'));
            this.device = device;
            this.action = action;
            this.report = report;
        }

        public final OpeningTriggerAction getAction() {
            return action;
        }

        public final OpeningTriggerAction component2() {
            return this.action;
        }

        public final Device getDevice() {
            return this.device;
        }

        public final BleSessionReport component3() {
            return this.report;
        }

        public final BleSessionReport getReport() {
            return this.report;
        }

        public final Device component1() {
            return this.device;
        }

        public final OpeningSession copy(Device device, OpeningTriggerAction openingTriggerAction, BleSessionReport bleSessionReport) {
            Intrinsics.checkParameterIsNotNull(device, StringCipher.decode("", '\u00c4', '\u0001'));
            Intrinsics.checkParameterIsNotNull(openingTriggerAction, StringCipher.decode("", 'h', '\u0002'));
            Intrinsics.checkParameterIsNotNull(bleSessionReport, StringCipher.decodeExtended("", '6', '\u00a7', '\u0003'));
            return new OpeningSession(device, openingTriggerAction, bleSessionReport);
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof OpeningSession) {
                    OpeningSession openingSession = (OpeningSession) obj;
                    if (Intrinsics.areEqual(this.device, openingSession.device) && Intrinsics.areEqual(this.action, openingSession.action) && Intrinsics.areEqual(this.report, openingSession.report)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Device device = this.device;
            int i = 0;
            int hashCode = (device != null ? device.hashCode() : 0) * 31;
            OpeningTriggerAction openingTriggerAction = this.action;
            int hashCode2 = (hashCode + (openingTriggerAction != null ? openingTriggerAction.hashCode() : 0)) * 31;
            BleSessionReport bleSessionReport = this.report;
            if (bleSessionReport != null) {
                i = bleSessionReport.hashCode();
            }
            return hashCode2 + i;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringCipher.decode("", '\u008a', '\u0004'));
            sb.append(this.device);
            sb.append(StringCipher.decode("", '\u000b', '\u0005'));
            sb.append(this.action);
            sb.append(StringCipher.decode("", '\u00b3', '\u0001'));
            sb.append(this.report);
            sb.append(StringCipher.decode("", '\u00f3', '\u0001'));
            return sb.toString();
        }
    }

    private final TaskExecutor executor;
    final SessionFactory sessionFactory;
    private final ConnectionFactory connectionFactory;
    final OpenerFactory openerFactory;
    private final ReaderSessionCoordinator.SessionListener sessionListener;
    private final Logger logger;
    Context context;
    ScanConfiguration scanConfiguration;
    TimeoutHandler timeoutHandler;
    BleScanner bleScanner;
    ReaderOpener opener;
    ReaderSession readerSession;
    private ReaderController readerController;
    private BluetoothStateChangeReceiver bluetoothReceiver;
    private OpeningSession currentSession;
    boolean connectRequested;
    boolean scanPending;
    boolean reconnectEnabled;
    private Function0<Unit> readyCallback;
    long sessionStartTime;

    public ReaderSessionManager(TaskExecutor taskExecutor, SessionFactory sessionFactory, ConnectionFactory connectionFactory, OpenerFactory openerFactory, ReaderSessionCoordinator.SessionListener sessionListener) {
        Intrinsics.checkParameterIsNotNull(taskExecutor, StringCipher.decode("", '\u009d', '\u0002'));
        Intrinsics.checkParameterIsNotNull(sessionFactory, StringCipher.decodeExtended("", ']', 'X', '\u0002'));
        Intrinsics.checkParameterIsNotNull(connectionFactory, StringCipher.decode("", '\u00b6', '\u0002'));
        Intrinsics.checkParameterIsNotNull(openerFactory, StringCipher.decode("", '\u00bc', '\u0005'));
        Intrinsics.checkParameterIsNotNull(sessionListener, StringCipher.decodeExtended("", 'R', 'g', '\u0003'));
        this.executor = taskExecutor;
        this.sessionFactory = sessionFactory;
        this.connectionFactory = connectionFactory;
        this.openerFactory = openerFactory;
        this.sessionListener = sessionListener;
        Logger classLogger = LoggerFactory.getLogger(ReaderSessionManager.class);
        if (classLogger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.logger = classLogger;
    }

    private final NfcParameters getNfcParameters() {
        MobileKeysApi lorvoTorApi = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(lorvoTorApi, StringCipher.decodeExtended("", 'X', '\u0081', '\u0003'));
        ReaderConnectionController readerConnectionController = lorvoTorApi.getReaderConnectionController();
        Intrinsics.checkExpressionValueIsNotNull(readerConnectionController, StringCipher.decode("", '\u00c0', '\u0001'));
        NfcParameters nfcParameters = readerConnectionController.getNfcParameters();
        Intrinsics.checkExpressionValueIsNotNull(nfcParameters, StringCipher.decode("", '+', '\u0001'));
        return nfcParameters;
    }

    private final LorvoTorImpl getLorvoTorImpl() {
        MobileKeys lorvoTor = getLorvoTor();
        if (!(lorvoTor instanceof LorvoTorImpl)) {
            lorvoTor = null;
        }
        return (LorvoTorImpl) lorvoTor;
    }

    private final boolean isAttemptNfc() {
        return getNfcParameters().attemptNfcPredicate().attemptNfc();
    }

    private final MobileKeys getLorvoTor() {
        MobileKeysApi lorvoTorApi = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(lorvoTorApi, StringCipher.decode("", 'j', '\u0005'));
        MobileKeys lorvoTor = lorvoTorApi.getLorvoTor();
        Intrinsics.checkExpressionValueIsNotNull(lorvoTor, StringCipher.decode("", '\u00d2', '\u0003'));
        return lorvoTor;
    }

    // True when no registered reader supports enhanced tap, or all that do prefer NFC tap.
    private final boolean allEnhancedReadersNfcPreferred() {
        ReaderRegistry readerRegistry = sessionListener.getReaderRegistry();
        if (readerRegistry != null) {
            Iterable readers = readerRegistry.getReaders();
            if (readers != null) {
                ArrayList<Object> enhancedReaders = new ArrayList<>();
                for (Object obj : readers) {
                    if (((Reader) obj).isEnhancedTapSupported()) {
                        enhancedReaders.add(obj);
                    }
                }
                if (!enhancedReaders.isEmpty()) {
                    Iterator iterator = enhancedReaders.iterator();
                    while (iterator.hasNext()) {
                        if (!((Reader) iterator.next()).isNfcTapPreferred()) {
                            return false;
                        }
                    }
                    return true;
                }
                return true;
            }
        }
        return false;
    }

    private final DeviceSession getDeviceSession() {
        MobileKeys lorvoTor = getLorvoTor();
        if (lorvoTor == null) {
            throw new TypeCastException(StringCipher.decode("", '\u00b4', '\u0004'));
        }
        DeviceSession deviceSession = ((KeysImpl) lorvoTor).deviceSession();
        Intrinsics.checkExpressionValueIsNotNull(deviceSession, StringCipher.decodeExtended("", '\u00f7', '\u00f4', '\u0001'));
        return deviceSession;
    }

    @Override
    public void tryEnableNfc() {
        ScanConfiguration scanConfiguration = this.scanConfiguration;
        if ((scanConfiguration != null ? scanConfiguration.bluetoothMode() : null) == BluetoothMode.DUAL
                && NfcSupportHelper.isNfcHceEnabled(context) && isAttemptNfc()
                && allEnhancedReadersNfcPreferred()) {
            runWhenReady(null);
        }
    }

    // Uses the registered reader for the device, or builds one from the device's address and name.
    @Override
    public ReaderConnection openConnection(BleDevice device) {
        Intrinsics.checkParameterIsNotNull(device, StringCipher.decode("", '\u00c1', '\0'));
        if (!getDeviceSession().canOpen(device)) {
            return null;
        }
        ReaderRegistry readerRegistry = sessionListener.getReaderRegistry();
        Reader reader = null;
        if (readerRegistry != null) {
            String address = device.address();
            Intrinsics.checkExpressionValueIsNotNull(address, StringCipher.decode("", '\u0014', '\u0001'));
            reader = (Reader) readerRegistry.findReader(address);
        }
        if (reader == null) {
            String address = device.address();
            String name = device.getName();
            ReaderSession readerSession = this.readerSession;
            if (readerSession == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode("", '\u0001', '\u0004'));
                throw null;
            }
            ReaderConfiguration readerConfiguration = readerSession.getReaderConfiguration();
            reader = new DiscoveredReader(address, name, readerConfiguration);
        }
        OpeningTriggerAction action = OpeningTriggerAction.openReader(reader, OpeningType.PROXIMITY_ENHANCED);
        Intrinsics.checkExpressionValueIsNotNull(action, StringCipher.decode("", '\u0080', '\0'));
        BleSessionReport report = new BleSessionReport(action);
        currentSession = new OpeningSession(device, action, report);
        ReaderOpener readerOpener = this.opener;
        if (readerOpener == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode("", '\'', '\u0001'));
            throw null;
        }
        readerOpener.beginSession();
        this.sessionStartTime = System.currentTimeMillis();
        device.address();
        Reader actionReader = action.reader();
        Intrinsics.checkExpressionValueIsNotNull(actionReader, StringCipher.decode("", '3', '\u0004'));
        OpeningType openingType = action.openingType();
        Intrinsics.checkExpressionValueIsNotNull(openingType, StringCipher.decode("", '\u00e4', '\u0003'));
        onReaderConnectionOpened(actionReader, openingType);
        ConnectionFactory connectionFactory = this.connectionFactory;
        ReaderSession readerSession = this.readerSession;
        if (readerSession == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decode("", 'l', '\0'));
            throw null;
        }
        return connectionFactory.createConnection(readerSession, this, executor, openerFactory);
    }

    public final boolean isConnectRequested() {
        return this.connectRequested;
    }

    public final void runWhenReady(Function0<Unit> callback) {
        this.executor.execute(new RunWhenReadyTask(this, callback));
    }

    public final void startConnect() {
        if (!this.executor.isReady()) {
            this.connectRequested = true;
        }
        this.executor.execute(new StartConnectTask(this));
    }

    public final void cancelTimers() {
        TimeoutHandler timeoutHandler = this.timeoutHandler;
        if (timeoutHandler != null) {
            timeoutHandler.cancel();
        }
        BleScanner bleScanner = this.bleScanner;
        if (bleScanner != null) {
            bleScanner.cancel();
        }
    }

    // Starts the last scan again; with no scan yet there is nothing to restart.
    public final void restartScan() {
        cancelTimers();
        if (context != null && scanConfiguration != null) {
            startScan(context, scanConfiguration);
        }
    }

    public final boolean isScanPending() {
        return this.scanPending;
    }

    public final boolean isTapReady() {
        BleScanner bleScanner = this.bleScanner;
        if (bleScanner != null) {
            return bleScanner.isReady();
        }
        return false;
    }

    public final void startScan(Context context, ScanConfiguration scanConfiguration) {
        Intrinsics.checkParameterIsNotNull(context, StringCipher.decode("", '\u00c7', '\u0003'));
        Intrinsics.checkParameterIsNotNull(scanConfiguration, StringCipher.decodeExtended("", '\u000b', 'S', '\u0003'));
        if (!this.executor.isReady()) {
            this.scanPending = true;
        }
        this.executor.execute(new StartScanTask(this, context, scanConfiguration));
    }

    @Override
    public boolean isReaderTapEnhanced(String str) {
        boolean z = false;
        Intrinsics.checkParameterIsNotNull(str, StringCipher.decode("", 'J', '\0'));
        ScanConfiguration scanConfiguration = this.scanConfiguration;
        if ((scanConfiguration != null ? scanConfiguration.bluetoothMode() : null) == BluetoothMode.DUAL) {
            ReaderRegistry readerRegistry = sessionListener.getReaderRegistry();
            if (readerRegistry != null) {
                Reader reader = (Reader) readerRegistry.findReader(str);
                if (reader != null) {
                    z = reader.isEnhancedTapSupported();
                }
            }
            return z;
        }
        return true;
    }

    @Override
    public void onTimeout(TimeoutEvent timeoutEvent, long j) {
        Intrinsics.checkParameterIsNotNull(timeoutEvent, StringCipher.decode("", '\u0003', '\0'));
        TimeoutHandler timeoutHandler = this.timeoutHandler;
        if (timeoutHandler != null) {
            timeoutHandler.setRunning(false);
        }
        OpeningSession openingSession = this.currentSession;
        if (openingSession != null) {
            BleSessionReport report = openingSession.getReport();
            if (report != null) {
                report.onTimeout(timeoutEvent);
            }
        }
        OpeningSession openingSession2 = this.currentSession;
        OpeningType openingType = null;
        OpeningTriggerAction openingTriggerAction;
        Reader reader;
        if (openingSession2 != null && (openingTriggerAction = openingSession2.getAction()) != null) {
            reader = openingTriggerAction.reader();
        } else {
            reader = null;
        }
        OpeningSession openingSession3 = this.currentSession;
        if (openingSession3 != null) {
            OpeningTriggerAction openingTriggerAction2 = openingSession3.getAction();
            if (openingTriggerAction2 != null) {
                openingType = openingTriggerAction2.openingType();
            }
        }
        onReaderConnectionFailed(reader, openingType, OpeningStatus.TIMEOUT);
    }

    @Override
    public void onSessionStateChanged(SessionState sessionState) {
        Intrinsics.checkParameterIsNotNull(sessionState, StringCipher.decode("", 'y', '\u0005'));
        OpeningSession openingSession = this.currentSession;
        if (openingSession != null) {
            if (sessionState == SessionState.CLOSED) {
                openingSession.getReport().onClose();
            } else {
                String name = sessionState.name();
                char upperCase = Character.toUpperCase(name.charAt(0));
                Intrinsics.checkNotNullParameter(name, "");
                int length = name.length();
                String substring = name.substring(1 > length ? length : 1);
                Intrinsics.checkNotNullExpressionValue(substring, "");
                String lowerCase = substring.toLowerCase();
                Intrinsics.checkExpressionValueIsNotNull(lowerCase, StringCipher.decode("", '\u008a', '\u0005'));
                String t = StringsKt.replace(lowerCase, '_', ' ', false);
                String readable = String.valueOf(upperCase) + t;
                openingSession.getReport().logEvent(StringCipher.decodeExtended("", 'l', '~', '\0') + readable);
            }
        }
    }

    @Override
    public void onReaderStateChanged(BleDevice bleDevice, SessionState sessionState) {
        Intrinsics.checkParameterIsNotNull(sessionState, StringCipher.decodeExtended("", '\u0089', 'D', '\u0001'));
        DeviceLogHelper.log(bleDevice);
        OpeningSession openingSession = this.currentSession;
        if (openingSession != null) {
            openingSession.getReport().onDisconnect(sessionState);
            if (bleDevice == openingSession.getDevice()) {
                DeviceSession.disconnect$default(getDeviceSession(), bleDevice, 0L, 2, null);
                if (this.reconnectEnabled) {
                    runWhenReady(null);
                }
            }
        }
    }

    @Override
    public void onResponseReceived(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, StringCipher.decodeExtended("", '*', '\u00da', '\u0001'));
        OpeningSession openingSession = this.currentSession;
        if (openingSession != null) {
            OpeningResponse openingResponse = new OpeningResponse(bArr);
            openingSession.getReport().onEotReceived(openingResponse);
            if (openingResponse.getStatus() == OpeningStatus.SUCCESS) {
                onReaderConnectionClosed(openingSession.getAction().reader(), new OpeningResult(openingResponse.getStatus(), openingResponse.getPayload(), openingSession.getAction().openingType()));
            } else {
                Reader reader = openingSession.getAction().reader();
                OpeningType openingType = openingSession.getAction().openingType();
                OpeningStatus status = openingResponse.getStatus();
                Intrinsics.checkExpressionValueIsNotNull(status, StringCipher.decode("", '?', '\0'));
                onReaderConnectionFailed(reader, openingType, status);
            }
            ReaderOpener readerOpener = this.opener;
            if (readerOpener == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringCipher.decodeExtended("", '(', ']', '\u0002'));
                throw null;
            }
            readerOpener.finishSession(openingSession.getReport(), this.sessionStartTime);
        }
    }

    @Override
    public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
        Intrinsics.checkParameterIsNotNull(reader, StringCipher.decode("", '\u00cc', '\u0004'));
        Intrinsics.checkParameterIsNotNull(openingType, StringCipher.decode("", '\u0096', '\u0002'));
        EventDispatcher.getInstance(this.context).dispatch(ReaderEvents.connectionOpened(reader, openingType));
    }

    @Override
    public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
        Intrinsics.checkParameterIsNotNull(openingStatus, StringCipher.decode("", '\u00fe', '\u0004'));
        EventDispatcher.getInstance(this.context).dispatch(ReaderEvents.connectionFailed(reader, openingType, openingStatus));
    }

    @Override
    public void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
        Intrinsics.checkParameterIsNotNull(openingResult, StringCipher.decodeExtended("", '\u00c1', '\u00e5', '\u0002'));
        EventDispatcher.getInstance(this.context).dispatch(ReaderEvents.connectionClosed(reader, openingResult));
    }

    @Override
    public void onFragmentSent(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, StringCipher.decode("", '\u00d2', '\u0002'));
        OpeningSession openingSession = this.currentSession;
        if (openingSession != null) {
            BleSessionReport report = openingSession.getReport();
            if (report != null) {
                report.sendingFragment(bArr);
            }
        }
    }

    @Override
    public void onFragmentReceived(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, StringCipher.decodeExtended("", '\u00c3', '\u008a', '\u0001'));
        OpeningSession openingSession = this.currentSession;
        if (openingSession != null) {
            BleSessionReport report = openingSession.getReport();
            if (report != null) {
                report.fragmentReceived(bArr);
            }
        }
    }

    @Override
    public void onBluetoothEnabled() {
        ScanConfiguration scanConfiguration = this.scanConfiguration;
        if ((scanConfiguration != null ? scanConfiguration.bluetoothMode() : null) == BluetoothMode.PERIPHERAL) {
            TimeoutHandler timeoutHandler = this.timeoutHandler;
            if (timeoutHandler != null) {
                timeoutHandler.resume();
            }
            BleScanner bleScanner = this.bleScanner;
            if (bleScanner != null) {
                bleScanner.start();
            }
        }
    }

    @Override
    public void onBluetoothDisabling() {
        ScanConfiguration scanConfiguration = this.scanConfiguration;
        BluetoothMode bluetoothMode = null;
        if ((scanConfiguration != null ? scanConfiguration.bluetoothMode() : null) == BluetoothMode.DUAL) {
            runWhenReady(null);
            return;
        }
        ScanConfiguration scanConfiguration2 = this.scanConfiguration;
        if (scanConfiguration2 != null) {
            bluetoothMode = scanConfiguration2.bluetoothMode();
        }
        if (bluetoothMode == BluetoothMode.PERIPHERAL) {
            TimeoutHandler timeoutHandler = this.timeoutHandler;
            if (timeoutHandler != null) {
                timeoutHandler.pause();
            }
            BleScanner bleScanner = this.bleScanner;
            if (bleScanner != null) {
                bleScanner.stop();
            }
        }
    }

    @Override
    public void onBluetoothDisabled() {
    }

    @Override
    public void onSessionEnded() {
    }

    @Override
    public void onSessionAborted() {
    }

    @Override
    public void onSessionClosed() {
    }

    @Override
    public void onSessionWaiting() {
    }

    @Override
    public void onSessionRetry() {
    }

    @Override
    public void onSessionPaused() {
    }

    @Override
    public void onSessionResumed() {
    }

    @Override
    public void onSessionStarted() {
    }

    @Override
    public void onFragmentAcknowledged() {
    }

    @Override
    public void onSessionProgress(int i) {
    }

    @Override
    public void onSessionIdle() {
    }
}
