/*
 * Holds one shared manager around the mobile-keys API. initialize stores the context, preferences
 * and app key, configures the API, then opens a statistics session and records an app-start
 * record. getOrigoLorvoTor builds and caches a keys wrapper on first use. getReaderConnection
 * wraps the reader controller anew on each call. The dispatch, bind and send methods forward to
 * the session only once one exists, so before initialize succeeds they do nothing. The device ID,
 * the default API version and every log prefix come from decodeString over the shared static byte
 * table.
 */
package app.lorvotor.origo;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.MobileKeysException;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.hid.origo.OrigoLorvoTorImpl;
import com.hid.origo.api.OrigoEndpointInfo;
import com.hid.origo.api.OrigoLorvoTorException;
import com.hid.origo.statistics.StatisticsEvent;

import app.lorvotor.origo.env.ServerEnvironment;
import app.ble.opening.ScanSettings;
import app.lorvotor.statistics.StatisticsSession;
import app.lorvotor.statistics.StatisticsSessionImpl;
import app.lorvotor.statistics.StatisticsStorage;
import app.lorvotor.statistics.dispatch.FirstDispatchEvent;
import app.lorvotor.statistics.dispatch.SecondDispatchEvent;
import app.lorvotor.statistics.dispatch.ThirdDispatchEvent;
import app.lorvotor.statistics.records.EndpointRecord;
import app.lorvotor.statistics.records.TypedRecord;

public final class LorvoTorManager
{
  // Decodes a string from encodedData; a length that resolves to -1 means the length is stored in the data itself.
  public static String decodeString(int firstChar, short shift, int length, int start, byte key)
  {
    // The character count is length plus keyBase. When that sum is -1, the count is instead read
    // from the table byte at start plus indexOffset, again plus keyBase; the byte cast keeps it
    // within -128..127.
    final StringBuilder sb = new StringBuilder();
    int count = length + keyBase;
    boolean storedLength = count == -1;
    if(storedLength)
    {
      count = (byte) (encodedData[indexOffset + start] + keyBase);
    }
    // A count of zero or less returns an empty string.
    if(count > 0)
    {
      // Reading starts at the last byte of the string's run and walks backward. When the length is
      // stored, the extra 1 skips the length byte. For example, count 3 without a stored length
      // starts at start+1+indexOffset and then reads start+indexOffset.
      int index = start + count - 2 + indexOffset + (storedLength ? 1 : 0);
      // The int sum may overflow and wrap; the char cast then keeps its low 16 bits.
      char c = (char) (firstChar + keyOffset);
      sb.append(c);
      for(int i = 1; i < count; i++)
      {
        // Each table byte is shifted, cut to a byte, then XORed with the sign-extended key. The
        // result is added to the previous character, so every character depends on all earlier
        // ones, and char arithmetic wraps modulo 65536.
        c += (byte) (encodedData[index] + shift) ^ key;
        sb.append(c);
        index--;
      }
    }
    // The result is not interned here; each caller interns it.
    String str = sb.toString();
    return str;
  }
  
  public static final String TAG = LorvoTorManager.class.getSimpleName();
  
  /**
   * volatile lets getInstance check it outside the lock and still see a fully built manager.
   */
  public static volatile LorvoTorManager instance;
  
  public String appKey = "";
  
  public MobileKeysApi api;
  
  public String deviceId = "";
  
  /**
   * Shared by every decodeString call, together with the three offsets below; changing any of them
   * alters every decoded string in this class.
   */
  public static byte[] encodedData = { -60, 3, 9, 15, 21, 8, 15, 18, 15, 13, 24, 22, -6, 20, 5, 23, 11, -56, -53, -69, -28, -34, -24, -19, -32, 43, -36, -26, -88, -48, -10, -30, -16, -35, -38, -16, -32, -22, -70, -103, -86, -93, -91, -97, -101, -69, -5, 58, 57, 60, 77, 53, 108, -61, -118, -115, 124, -125, -125, -127, -115, 119, -116, -115, -118, 111, -123, -106, 121, -32, -15, -31, 10, 4, 14, 19, 6, 81, -57, 10, -4, 26, 4, 7, 14, 9, 55, -32, 10, 17, 0, 28, 13, -7, 16, 24, -6, 41, -20, 5, 31, 37, -15, 4, 14, 18, -2, 45, -13, 4, 19, 1, 24, 4, -53, 11, -5, 36, 30, 40, 45, 32, 107, 28, 38, -38, 31, 57, 63, 11, 30, 40, 44, 24, 71, -2, 52, 35, -64, -121, 125, 118, -126, -64, 73, 122, -128, -71, 64, 125, -117, -74, 27, 22 };
  
  public static int indexOffset = 380713621;
  
  public static int keyBase = 77;
  
  public static int keyOffset = -868009348;
  
  public OrigoLorvoTorImpl origoKeys;
  
  public Context context;
  
  public StatisticsSession session;
  
  public SharedPreferences preferences;
  
  public LorvoTorManager(MobileKeysApi lorvoTorApi)
  {
    this.api = lorvoTorApi;
    long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
    int childSign = childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1);
    // The device ID is set from a decoded string rather than read from the device, and the
    // interned copy is kept.
    String str = decodeString(childSign + 0x33bcc5b6, (short) (-(ViewConfiguration.getScrollDefaultDelay() >> 16) - 14), TextUtils.lastIndexOf("", '0', 0, 0) - 77, KeyEvent.getDeadChar(0, 0) + 0xe94ec56b, (byte) (0x30 - AndroidCharacter.getMirror('0'))).intern();
    this.deviceId = str;
  }
  
  /**
   * Builds a pipe-separated string of manufacturer and model, then a decoded segment, then the OS
   * release and the API version. No pipe is appended after the decoded segment, so it sits
   * directly before the release.
   */
  public static String buildClientInfo(String apiVersion) {
    // A null version is replaced by a decoded default, so the result never contains the text null
    // for it.
    if (apiVersion == null) {
      int pressOffset = -(ViewConfiguration.getLongPressTimeout() >> 16);
      int pressShift = ViewConfiguration.getLongPressTimeout() >> 16;
      float complexValue = TypedValue.complexToFloat(0);
      int complexSign = -(complexValue > 0.0F ? 1 : (complexValue == 0.0F ? 0 : -1));
      int stateOffset = -(ViewConfiguration.getPressedStateDuration() >> 16);
      apiVersion = decodeString(pressOffset + 0x33bcc5d9, (short) (pressShift + 0x5e), complexSign - 78, stateOffset + 0xe94ec591, (byte) Drawable.resolveOpacity(0, 0)).intern();
    }
    StringBuilder sb = new StringBuilder();
    sb.append(Build.MANUFACTURER);
    sb.append('|');
    sb.append(Build.MODEL);
    sb.append('|');
    int delayShift = ViewConfiguration.getScrollDefaultDelay() >> 16;
    long uptime = SystemClock.elapsedRealtime();
    int uptimeSign = -(uptime < 0L ? -1 : (uptime == 0L ? 0 : 1));
    sb.append(decodeString(delayShift + 0x33bcc5c5, (short) (uptimeSign - 62), -ExpandableListView.getPackedPositionChild(0L) - 79, (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 0xe94ec598, (byte) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
    sb.append(Build.VERSION.RELEASE);
    sb.append('|');
    sb.append(apiVersion);
    return sb.toString();
  }
  
  /**
   * Double-checked locking: the second check inside the lock stops two threads from both building
   * a manager. The manager is fully constructed in a local before it is published.
   */
  public static LorvoTorManager getInstance() {
    if (instance == null)
      synchronized (LorvoTorManager.class) {
        if (instance == null) {
          MobileKeysApi lorvoTorApi = MobileKeysApi.getInstance();
          LorvoTorManager manager = new LorvoTorManager(lorvoTorApi);
          instance = manager;
        }
      }
    return instance;
  }
  
  /**
   * Not synchronized, so racing first calls may each build a wrapper and the last write wins. If
   * the API has no keys object, origoKeys stays null and the next call tries again.
   */
  public final LorvoTorAccess getOrigoLorvoTor() {
    if (this.origoKeys == null) {
      MobileKeys lorvoTor = this.api.getLorvoTor();
      OrigoLorvoTorImpl origoLorvoTorImpl;
      if (lorvoTor != null)
        origoLorvoTorImpl = new OrigoLorvoTorImpl(lorvoTor, this.context);
      else
        origoLorvoTorImpl = null;
      this.origoKeys = origoLorvoTorImpl;
      if (origoLorvoTorImpl != null) {
        // A failure to read endpoint info is only logged; the wrapper stays cached without
        // endpoint info set.
        try {
          ((OrigoLorvoTorImpl)origoLorvoTorImpl).setOrigoEndpointInfo(new OrigoEndpointInfo(((OrigoLorvoTorImpl)origoLorvoTorImpl).getLorvoTor().getEndpointInfo()));
        }
        catch (MobileKeysException lorvoTorException) {
          String tag = TAG;
          StringBuilder stringBuilder = new StringBuilder();
          int slopShift = ViewConfiguration.getWindowTouchSlop() >> 8;
          long actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
          int timeoutSign = actionTimeout < 0L ? -1 : (actionTimeout == 0L ? 0 : 1);
          String prefix = decodeString(slopShift + 0x33bcc5eb, (short) (timeoutSign - 38), -ImageFormat.getBitsPerPixel(0) - 79, TextUtils.getTrimmedLength("") + 0xe94ec5dd, (byte) View.resolveSize(0, 0)).intern();
          stringBuilder.append(prefix);
          stringBuilder.append(lorvoTorException.getMessage());
          Log.e(tag, stringBuilder.toString());
        }
      }
    }
    return this.origoKeys;
  }
  
  /**
   * Returns a new wrapper on every call, or null when the API has no controller.
   */
  public final synchronized ReaderConnection getReaderConnection() {
    ReaderConnectionController readerConnectionController = this.api.getReaderConnectionController();
    if (readerConnectionController != null) {
      ReaderConnection readerConnection = new ReaderConnection(readerConnectionController);
      return readerConnection;
    }
    return null;
  }
  
  /**
   * Before a session exists, this method and the two below drop the event silently.
   */
  public final void dispatchFirstEvent() {
    if (this.session == null)
      return;
    ((StatisticsSessionImpl)this.session).post(new FirstDispatchEvent());
  }
  
  public final void dispatchSecondEvent() {
    if (this.session == null)
      return;
    ((StatisticsSessionImpl)this.session).post(new SecondDispatchEvent());
  }
  
  public final void dispatchThirdEvent() {
    if (this.session == null)
      return;
    ((StatisticsSessionImpl)this.session).post(new ThirdDispatchEvent());
  }
  
  /**
   * Sets the session's endpoint ID from the keys' endpoint info. A failure there is logged, and
   * the steps after it still run.
   */
  public final void bindEndpoint(OrigoLorvoTorImpl keys, String eventId) {
    try {
      if (this.session != null)
        ((StatisticsSessionImpl)this.session).setEndpointId(keys.getEndpointInfo().getEndpointId());
    } catch (OrigoLorvoTorException origoLorvoTorException) {
      String tag = TAG;
      StringBuilder stringBuilder = new StringBuilder();
      String prefix = decodeString(ExpandableListView.getPackedPositionGroup(0L) + 868009452, (short) (Color.alpha(0) - 11), -((android.os.Process.getThreadPriority(0) + 20) >> 6) - 78, 0xe94ec5b0 - TextUtils.getOffsetAfter("", 0), (byte) (ImageFormat.getBitsPerPixel(0) + 1)).intern();
      stringBuilder.append(prefix);
      stringBuilder.append(origoLorvoTorException.getMessage());
      Log.e(tag, stringBuilder.toString());
    }
    // The event ID is saved, then registered in the session's storage, and then an endpoint record
    // is logged, in that order.
    if (this.session != null) {
      StatisticsSessionImpl statisticsSession = (StatisticsSessionImpl)this.session;
      StatisticsStorage.saveId(statisticsSession.storage, eventId);
      StatisticsStorage.registerId(statisticsSession.storage, eventId);
      ((StatisticsSessionImpl)this.session).record(new EndpointRecord());
    }
  }
  
  /**
   * Must run before the statistics methods and before getOrigoLorvoTor, because it sets the
   * context they use and creates the session.
   */
  public final void initialize(Context context, LorvoTorConfig config, ScanSettings scanSettings, String appKey) {
    this.context = context;
    this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    this.appKey = appKey;
    // The API is initialized before the try block, which needs getLorvoTor and its endpoint info.
    this.api.initialize(context, new ApiConfiguration.Builder().setApplicationId(config.appInfo.applicationId()).setApplicationDescription(config.appInfo.applicationDescription()).setEnvironment((ServerEnvironment)config.appInfo.environment()).setEventParameters(EventConfig.parameters).setNfcParameters(config.nfcParameters).setNetworkParameters(config.networkParameters).build(), scanSettings.configuration);
    try {
      // The API version is read twice: once for the client info string and once passed on its own.
      StatisticsSessionImpl statisticsSession = new StatisticsSessionImpl(context, appKey, this.deviceId, buildClientInfo(this.api.getLorvoTor().getEndpointInfo().getLorvoTorAPIVersion()), this.api.getLorvoTor().getEndpointInfo().getLorvoTorAPIVersion());
      // The session is assigned only after its constructor returns, so a MobileKeysException from
      // reading endpoint info leaves the previous session value in place.
      this.session = statisticsSession;
      statisticsSession.start();
      if (this.session != null) {
        TypedRecord appStarted = new TypedRecord(StatisticsEvent.EventType.APP_STARTED);
        ((StatisticsSessionImpl)this.session).record(appStarted);
      }
    } catch (MobileKeysException lorvoTorException) {
      String tag = TAG;
      StringBuilder stringBuilder = new StringBuilder();
      int childIndex = ExpandableListView.getPackedPositionChild(0L);
      int deadChar = KeyEvent.getDeadChar(0, 0);
      long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      int childSign = childPosition < 0L ? -1 : (childPosition == 0L ? 0 : 1);
      String prefix = decodeString(childIndex + 0x33bcc5ee, (short) (deadChar + 0x1b), childSign - 77, -380713604 - (ViewConfiguration.getDoubleTapTimeout() >> 16), (byte) Color.red(0)).intern();
      stringBuilder.append(prefix);
      stringBuilder.append(lorvoTorException.getMessage());
      Log.e(tag, stringBuilder.toString());
    }
  }
  
  /**
   * Records the given event type on the session; with no session it does nothing.
   */
  public final void sendEvent(StatisticsEvent.EventType eventType) {
    if (this.session == null)
      return;
    ((StatisticsSessionImpl)this.session).recordEvent(eventType);
  }
  
  /**
   * Delegates to the API's own flag, while holding this manager's lock.
   */
  public final synchronized boolean isInitialized() {
    return this.api.isInitialized();
  }
}
