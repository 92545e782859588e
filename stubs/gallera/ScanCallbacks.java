// Stand-in for gallera's scan-side callbacks (ReaderSessionManager implements them).
package gallera;

public interface ScanCallbacks {
    void tryEnableNfc();

    ReaderConnection openConnection(BleDevice device);

    boolean isReaderTapEnhanced(String address);
}
