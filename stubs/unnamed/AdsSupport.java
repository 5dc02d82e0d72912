// Stands in for Google Mobile Ads SDK internals (AIDL binders, SafeParcel reading, ads utilities)
// that the ads fragments in this package call. Compile-only: no ad is ever filled, nothing is sent.
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.net.NetworkCapabilities;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import java.io.Closeable;
import java.io.IOException;

interface InterscrollerAd extends IInterface {
    RemoteObjectWrapper getAdView();
    boolean isLoaded();
}

interface RemoteObjectWrapper extends IInterface {
    abstract class Stub {
        /**
         * Unlike the AIDL-generated Stub.asInterface, which wraps a binder that has no local
         * interface in a proxy, this stub returns null for such a binder, so only an in-process
         * object is ever returned.
         */
        static RemoteObjectWrapper asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            return local instanceof RemoteObjectWrapper ? (RemoteObjectWrapper) local : null;
        }
    }
}

interface AdEventInfo {}
interface ObjectWrapper {}
interface ResultPayload {}
interface EventInfo {}
interface StatusUpdate {}
interface AdOverlayCreator extends IInterface {}

abstract class BinderStub extends Binder implements IInterface {
    BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    public IBinder asBinder() {
        return this;
    }
}

class RemoteProxyBase implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    RemoteProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() {
        return remote;
    }

    Parcel obtainRequestData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /**
     * Unlike the SDK's base proxy, which declares and rethrows RemoteException, this stub wraps a
     * RemoteException in an IllegalStateException.
     */
    Parcel transactAndReadReply(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        } finally {
            data.recycle();
        }
        return reply;
    }
}

final class AdOverlayCreatorProxy extends RemoteProxyBase implements AdOverlayCreator {
    AdOverlayCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }
}

final class ParcelCodec {
    static boolean readBoolean(Parcel parcel) {
        return parcel.readInt() != 0;
    }
}

/** SafeParcel layout: each field has an int header, field id in the low 16 bits, size in the high 16. */
class SafeParcelReader {
    static int readHeader(Parcel parcel) {
        return parcel.readInt();
    }

    static int getFieldId(int header) {
        return header & 0xFFFF;
    }

    static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    /**
     * The SDK's SafeParcelReader throws a ParseException when the header is not an object header
     * or the computed end lies beyond the parcel's data; this stub checks neither and only returns
     * the end position.
     */
    static int validateObjectHeader(Parcel parcel) {
        int size = readSize(parcel, readHeader(parcel));
        return parcel.dataPosition() + size;
    }

    static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    /**
     * The SDK's SafeParcelReader signals an overread with its own ParseException; this stub throws
     * IllegalStateException instead.
     */
    static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end);
        }
    }

    /**
     * The SDK's reader returns null for a zero-size field and moves the position to the field's
     * end; this stub reads a binder whatever the size and leaves the position where the read
     * stopped.
     */
    static IBinder readIBinder(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readStrongBinder();
    }

    /**
     * The SDK's reader returns null for a zero-size field and moves the position to the field's
     * end; this stub always reads a string and does not reposition.
     */
    static String createString(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readString();
    }

    /**
     * The SDK's reader returns null for a zero-size field and moves the position to the field's
     * end; this stub always calls the creator and does not reposition.
     */
    static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        readSize(parcel, header);
        return creator.createFromParcel(parcel);
    }

    /**
     * The SDK's reader first checks that the field size is 4 and throws a ParseException
     * otherwise; this stub reads the size but ignores it.
     */
    static int readInt(Parcel parcel, int header) {
        readSize(parcel, header);
        return parcel.readInt();
    }
}

final class ParcelReader extends SafeParcelReader {}

final class BinderPair {
    final IBinder first;
    final IBinder second;

    BinderPair(IBinder first, IBinder second) {
        this.first = first;
        this.second = second;
    }
}

final class LargeParcel {
    static final Parcelable.Creator<LargeParcel> CREATOR = new ParcelFileDescriptorCreator();
    final ParcelFileDescriptor descriptor;

    LargeParcel(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}

final class ParcelPayload {
    static final Parcelable.Creator<ParcelPayload> CREATOR = new Parcelable.Creator<ParcelPayload>() {
        public ParcelPayload createFromParcel(Parcel parcel) { return new ParcelPayload(); }
        public ParcelPayload[] newArray(int size) { return new ParcelPayload[size]; }
    };
}

final class PayloadResult {
    final ParcelPayload payload;
    final String text;

    PayloadResult(ParcelPayload payload, String text) {
        this.payload = payload;
        this.text = text;
    }
}

final class ParcelableRange {
    final int first;
    final int second;
    final int third;

    ParcelableRange(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }
}

final class AppLogger {
    static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}

final class AdsLogger {
    static void debug(String message) {
        Log.d("Ads", message);
    }
}

/** The SDK's singletons and error monitor; errors are logged, never reported anywhere. */
final class AppSingletons {
    private static final AppSingletons INSTANCE = new AppSingletons();
    private final CutoutStore cutoutStore = new CutoutStore();
    private Context appContext;

    static AppSingletons getInstance() { return INSTANCE; }
    static AppSingletons get() { return INSTANCE; }
    static AppSingletons getMonitor() { return INSTANCE; }
    static void ensureInitialized() {}

    Context getAppContext() { return appContext; }
    CutoutStore getCutoutStore() { return cutoutStore; }

    void reportError(Throwable error, String where) {
        Log.w("Ads", where, error);
    }

    void reportException(Exception error, String where) {
        Log.w("Ads", where, error);
    }
}

final class CrashRecorder {
    static void record(Context context, Throwable error) {}
}

final class StreamUtils {
    static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignored) {
        }
    }
}

/** Platform helper for the oldest API level; newer levels override these. */
class PlatformNetworkHelper {
    public void setUpNotificationChannel(Context context) {}
    public int getDataState(Context context, TelephonyManager telephonyManager) { return 0; }
    public void enableCutout(Activity activity) {}
    public int getMinVolume(AudioManager manager) { return 0; }
}

final class PermissionHelper {
    static boolean hasPermission(Context context, String permission) {
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}

final class CutoutStore {
    private String cutoutBounds;

    String getCutoutBounds() { return cutoutBounds; }
    void setCutoutBounds(String bounds) { cutoutBounds = bounds; }
}

final class ConfigKey {
    final Object defaultValue;

    ConfigKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}

final class ConfigKeys {
    static final ConfigKey CUTOUT_ENABLED = new ConfigKey(Boolean.FALSE);
}

/** Remote flags; none are fetched, so each key gives its default. */
final class ConfigReader {
    private static final ConfigReader INSTANCE = new ConfigReader();

    static ConfigReader getInstance() { return INSTANCE; }

    Object get(ConfigKey key) { return key.defaultValue; }
}

class BaseHandler extends Handler {
    BaseHandler(Looper looper) {
        super(looper);
    }

    public void processMessage(Message message) {
        super.handleMessage(message);
    }

    @Override
    public void handleMessage(Message message) {
        processMessage(message);
    }
}

/** The GMS remote context; there is no GMS package here. */
final class ContextUtils {
    static Context getRemoteContext(Context context) { return null; }
}

final class PlatformChecks {
    static boolean isSupported() { return false; }
}

final class PreferenceWriter {
    static void write(Context context, SharedPreferences.Editor editor, String name) {
        editor.apply();
    }
}

final class ConfigSource {
    NetworkCapabilities capabilities;
    Object data;

    static void updateCapabilities(ConfigSource source, NetworkCapabilities capabilities) {
        source.capabilities = capabilities;
    }

    Object getData() { return data; }
}

final class OpActivityTracker {
    long startTime;
    boolean active;
    long elapsed;

    static void setStartTime(OpActivityTracker tracker, long time) { tracker.startTime = time; }
    static void setActive(OpActivityTracker tracker, boolean active) { tracker.active = active; }
    static long getStartTime(OpActivityTracker tracker) { return tracker.startTime; }
    static void addElapsed(OpActivityTracker tracker, long time) { tracker.elapsed += time; }
}

final class OverlayHost {
    Activity activity;
}

final class BackgroundTask {
    OverlayHost host;
}

interface OverlayPresenter {
    void update(boolean visible);
}
