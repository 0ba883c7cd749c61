/*
 * One class implements many single-purpose callback interfaces from Glide, EventBus, ReLinker,
 * DialogX and ad SDKs, and the int field kind selects the branch in create, toString and both log
 * overloads. Its main job is ReLinker-style native library installation. supportedAbis gives the
 * ABI preference order and mapLibraryName builds the file name. installLibrary then uses
 * findLibraryInApk over getApkPaths to locate the lib entry in the base and split APKs and copies
 * it to the destination. loadPath and loadLibrary pass through to System. The remaining members
 * are small Glide, EventBus and ad adapters, several of them no-ops.
 */
package app.nativelib;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.baidu.cesium.b.b;
import com.baidu.oauth.sdkbqt.auth.k_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.b0_2;
import com.bumptech.glide.load.engine.cache.j_2;
import com.bumptech.glide.load.engine.executor.GlideExecutor;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.util.pool.FactoryPools;
import com.lorradex.ao.st;
import com.bytedance.sdk.openadsdk.h_2;
import com.getkeepsafe.relinker.MissingLibraryException;
import com.getkeepsafe.relinker.ReLinker;
import com.getkeepsafe.relinker.ReLinkerInstance;
import com.hjq.permissions.OnPermissionInterceptor;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.impl.ActivityLifecycleImpl;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.HandlerPoster;
import org.greenrobot.eventbus.Logger;
import org.greenrobot.eventbus.MainThreadSupport;
import org.greenrobot.eventbus.Poster;
import org.json.JSONException;
import org.json.JSONObject;

import source.ConfigHandler;
import source.SourceConfig;

public final class NativeLibraryInstaller implements com.baidu.pass.a_2, Glide.RequestOptionsFactory, Option.CacheKeyUpdater, FactoryPools.Factory, ResourceEncoder, TransitionFactory, st, OnPermissionInterceptor, OnDialogButtonClickListener, ActivityLifecycleImpl.onActivityResumeCallBack, b.a, ReLinker.LibraryInstaller, ReLinker.LibraryLoader, FactoryPools.Resetter, NativeExpressMediaListener, org.greenrobot.eventbus.Logger, MainThreadSupport, GlideExecutor.UncaughtThrowableStrategy {
    /**
     * Lazily filled by getInstance; being public and non-final, other code can read or replace it
     * directly.
     */
    public static NativeLibraryInstaller instance;
    /**
     * Branch selector: create tests 6, toString tests 19, and the log overloads test 25; every
     * other value takes the default branch.
     */
    public final int kind;

    public NativeLibraryInstaller(int i) {
        this.kind = i;
    }

    /**
     * The class monitor is held while checking and assigning, so concurrent first calls share a
     * single kind-0 instance.
     */
    public static synchronized NativeLibraryInstaller getInstance() {
        NativeLibraryInstaller nativeLibraryInstaller;
        synchronized (NativeLibraryInstaller.class) {
            if (instance == null) {
                instance = new NativeLibraryInstaller(0);
            }
            nativeLibraryInstaller = instance;
        }
        return nativeLibraryInstaller;
    }

    /**
     * Skips null and swallows IOException, so closing streams in installLibrary never replaces the
     * method's own outcome.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * For each APK path, it opens the file read-only (mode 1 is ZipFile.OPEN_READ) and checks
     * lib/<abi>/<name> for the ABIs in the order given, so earlier ABIs win. On a hit it returns a
     * k_2 with the still-open ZipFile in b and the entry in c_3, and the caller must close it. On
     * a miss it closes the zip and moves on, and it returns null when no APK matches. Example:
     * abis {arm64-v8a, armeabi-v7a} with libfoo.so checks lib/arm64-v8a/libfoo.so first.
     */
    public static k_2 findLibraryInApk(Context context, String[] abis, String libraryName, ReLinkerInstance reLinker) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        int i = 0;
        while (i < length) {
            String apkPath = apkPaths[i];
            ZipFile zipFile = null;
            int i2 = 0;
            // Opens the APK with up to five tries, ignoring IOException; if all five fail, zipFile
            // stays null and this APK is skipped.
            while (true) {
                if (i2 >= 5) {
                    break;
                } else if (zipFile != null) {
                    break;
                } else {
                    i2++;
                    try {
                        zipFile = new ZipFile(new File(apkPath), 1);
                    } catch (IOException ignored) {
                    }
                }
            }
            if (zipFile != null) {
                for (int i3 = 0; i3 < 5; i3++) {
                    int abiCount = abis.length;
                    for (int i4 = 0; i4 < abiCount; i4++) {
                        Object[] args = new Object[2];
                        String abi = abis[i4];
                        char separator = File.separatorChar;
                        String entryPath = "lib" + separator + abi + separator + libraryName;
                        args[0] = entryPath;
                        args[1] = apkPath;
                        reLinker.log("Looking for %s in APK %s...", args);
                        ZipEntry entry = zipFile.getEntry(entryPath);
                        // The zip is deliberately left open here because the returned match needs
                        // it to stream the entry.
                        if (entry != null) {
                            k_2 match = new k_2(12, false);
                            match.b = zipFile;
                            match.c_3 = entry;
                            return match;
                        }
                    }
                }
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
            i++;
        }
        return null;
    }

    /**
     * Scans every entry of every APK and captures the directory between lib/ and the library name,
     * so lib/x86/libfoo.so yields x86. The HashSet removes ABIs repeated across base and split
     * APKs, and its order is unspecified. An APK that cannot be read is skipped.
     */
    public static String[] findAbisWithLibrary(Context context, String libraryName) {
        char separator = File.separatorChar;
        Pattern pattern = Pattern.compile("lib" + separator + "([^\\" + separator + "]*)" + separator + libraryName);
        HashSet hashSet = new HashSet();
        for (String apkPath : getApkPaths(context)) {
            try {
                ZipFile zipFile = new ZipFile(new File(apkPath), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = pattern.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
                zipFile.close();
            } catch (IOException ignored) {
            }
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    /**
     * Maps java.util.logging levels to android.util.Log priorities. Below 500 (FINER, FINEST)
     * gives 2 VERBOSE, and 500–799 (FINE, CONFIG) gives 3 DEBUG. 800–899 (INFO) gives 4, 900–999
     * (WARNING) gives 5, and 1000 or more (SEVERE) gives 6 ERROR. Example: WARNING is 900, which
     * skips the first branch, sets 5, fails the 1000 test, and returns 5.
     */
    public static int toAndroidLogPriority(Level level) {
        int intValue = level.intValue();
        if (intValue < 800) {
            return intValue < 500 ? 2 : 3;
        }
        int i = 4;
        if (intValue >= 900) {
            i = 5;
            if (intValue >= 1000) {
                return 6;
            }
        }
        return i;
    }

    /**
     * The base sourceDir always comes first, followed by any split APKs, so lookups prefer the
     * base APK. splitSourceDirs is null when the app has no splits.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String[] splitSourceDirs = applicationInfo.splitSourceDirs;
        if (splitSourceDirs == null || splitSourceDirs.length == 0) {
            return new String[]{applicationInfo.sourceDir};
        }
        String[] paths = new String[(splitSourceDirs.length + 1)];
        paths[0] = applicationInfo.sourceDir;
        System.arraycopy(splitSourceDirs, 0, paths, 1, splitSourceDirs.length);
        return paths;
    }

    /**
     * Returns two SourceConfig entries in a fixed order. The first gets a d_2 handler whose fields
     * a, b, c_3, d and e_3 receive Context and ContentResolver methods found by reflection, with
     * names from h_2.d, and setAccessible permits calling non-public ones. A single try covers all
     * five lookups, so one failure leaves the later fields unset, but the entry is still added.
     * The second entry's ConfigHandler wraps that same entry.
     */
    @Override
    public List a() {
        ArrayList entries = new ArrayList();
        SourceConfig config = new SourceConfig("", 9000000L, 1);
        com.baidu.cesium.c.a.d_2 accessor = new com.baidu.cesium.c.a.d_2();
        config.handler = accessor;
        try {
            Class<Integer> intType = Integer.TYPE;
            String name1 = h_2.d(new byte[]{});
            Method declaredMethod = Context.class.getDeclaredMethod(name1, Uri.class, intType, intType, intType);
            declaredMethod.setAccessible(true);
            accessor.a = declaredMethod;
            String name2 = h_2.d(new byte[]{});
            Method declaredMethod2 = Context.class.getDeclaredMethod(name2, String.class, Uri.class, intType);
            declaredMethod2.setAccessible(true);
            accessor.b = declaredMethod2;
            String name3 = h_2.d(new byte[]{});
            Method declaredMethod3 = ContentResolver.class.getDeclaredMethod(name3, Uri.class, intType);
            declaredMethod3.setAccessible(true);
            accessor.c_3 = declaredMethod3;
            String name4 = h_2.d(new byte[]{});
            Method declaredMethod4 = Context.class.getDeclaredMethod(name4, Uri.class, intType);
            declaredMethod4.setAccessible(true);
            accessor.d = declaredMethod4;
            String name5 = h_2.d(new byte[]{});
            Method declaredMethod5 = ContentResolver.class.getDeclaredMethod(name5, Uri.class, intType);
            declaredMethod5.setAccessible(true);
            accessor.e_3 = declaredMethod5;
        } catch (Exception ignored) {
        }
        entries.add(config);
        SourceConfig config2 = new SourceConfig("", 8000000L, 0);
        config2.handler = new ConfigHandler(config2);
        entries.add(config2);
        return entries;
    }

    /**
     * Pool factory: kind 6 yields a b0_2, and any other kind yields a j_2 around a fresh SHA-256
     * digest, so pooled objects never share digest state. SHA-256 is required on Java platforms,
     * so the RuntimeException path only signals a broken runtime.
     */
    @Override
    public Object create() {
        switch (this.kind) {
            case 6:
                return new b0_2();
            default:
                try {
                    return new j_2(MessageDigest.getInstance("SHA-256"));
                } catch (NoSuchAlgorithmException e) {
                    throw new RuntimeException(e);
                }
        }
    }

    /**
     * Posts events through a Handler on the main looper; 10 is HandlerPoster's maximum
     * milliseconds spent in one handleMessage before it yields.
     */
    @Override
    public Poster createPoster(EventBus eventBus) {
        return new HandlerPoster(eventBus, Looper.getMainLooper(), 10);
    }

    /**
     * Writes the GifDrawable's raw source bytes to the file. asReadOnlyBuffer gets its own
     * position, so the drawable's buffer is not advanced. obj must be a Resource holding a
     * GifDrawable, or the casts throw. An IOException returns false and is logged only when the
     * GifEncoder tag is enabled at WARN (5).
     */
    @Override
    public boolean encode(Object obj, File file, Options options) {
        GifDrawable gifDrawable = (GifDrawable) ((Resource) obj).get();
        try {
            ByteBufferUtil.toFile(gifDrawable.getBuffer().asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (!Log.isLoggable("GifEncoder", 5)) {
                return false;
            }
            Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            return false;
        }
    }

    /**
     * Forwards each resumed activity to DialogX so its dialogs can track the current activity.
     */
    @Override
    public void getActivity(Activity activity) {
        BaseDialog.onActivityResume(activity);
    }

    /**
     * SOURCE matches encode, which stores the original GIF bytes rather than transformed data.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }

    /**
     * Uncaught throwables from Glide executor tasks are dropped.
     */
    @Override
    public void handle(Throwable throwable) {
    }

    /**
     * If the library is missing from every APK, it throws MissingLibraryException with the
     * requested ABIs and the ABIs that do contain it. If that scan itself fails, the exception
     * text takes their place.
     */
    @Override
    public void installLibrary(Context context, String[] abis, String mappedLibraryName, File destination, ReLinkerInstance reLinker) {
        k_2 match = null;
        try {
            match = findLibraryInApk(context, abis, mappedLibraryName, reLinker);
            if (match != null) {
                // Up to five extraction attempts; an attempt succeeds once the copied size matches the file on disk
                int i2 = 0;
                while (true) {
                    int i3 = i2 + 1;
                    ZipFile zipFile = (ZipFile) match.b;
                    if (i2 < 5) {
                        Object[] args = {mappedLibraryName};
                        reLinker.log("Found %s! Extracting...", args);
                        try {
                            // If the destination cannot be created, the attempt is skipped but
                            // still counted toward the five.
                            if (destination.exists() || destination.createNewFile()) {
                                InputStream inputStream = null;
                                FileOutputStream fileOutputStream = null;
                                try {
                                    inputStream = zipFile.getInputStream((ZipEntry) match.c_3);
                                    fileOutputStream = new FileOutputStream(destination);
                                    byte[] buffer = new byte[4096];
                                    long written = 0;
                                    while (true) {
                                        int read = inputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }
                                        fileOutputStream.write(buffer, 0, read);
                                        written += (long) read;
                                    }
                                    fileOutputStream.flush();
                                    // Syncing before the size check makes sure
                                    // destination.length() reflects bytes that have reached
                                    // storage.
                                    fileOutputStream.getFD().sync();
                                    // A size mismatch closes both streams and retries, and the
                                    // next FileOutputStream truncates the partial file before
                                    // rewriting it.
                                    if (written == destination.length()) {
                                        closeQuietly(inputStream);
                                        closeQuietly(fileOutputStream);
                                        // Readable and executable by everyone (ownerOnly false) so
                                        // the loader can map it, but writable only by the owner.
                                        destination.setReadable(true, false);
                                        destination.setExecutable(true, false);
                                        destination.setWritable(true);
                                        try {
                                            // A successful copy ends the match's use, so the zip
                                            // it opened is closed here.
                                            zipFile.close();
                                        } catch (IOException ignored) {
                                        }
                                        return;
                                    }
                                    closeQuietly(inputStream);
                                    closeQuietly(fileOutputStream);
                                } catch (FileNotFoundException ignored) {
                                    closeQuietly(inputStream);
                                    closeQuietly(fileOutputStream);
                                } catch (IOException ignored) {
                                    closeQuietly(inputStream);
                                    closeQuietly(fileOutputStream);
                                } catch (Throwable throwable) {
                                    closeQuietly(inputStream);
                                    closeQuietly(fileOutputStream);
                                    throw throwable;
                                }
                            }
                        } catch (IOException ignored) {
                        }
                        i2 = i3;
                    } else {
                        // After five failed attempts the zip is closed and the method returns
                        // without throwing; the getClass call only dereferences reLinker.
                        reLinker.getClass();
                        try {
                            zipFile.close();
                        } catch (IOException ignored) {
                        }
                        return;
                    }
                }
            } else {
                String[] foundAbis;
                try {
                    foundAbis = findAbisWithLibrary(context, mappedLibraryName);
                } catch (Exception e) {
                    foundAbis = new String[]{e.toString()};
                }
                throw new MissingLibraryException(mappedLibraryName, abis, foundAbis);
            }
        } catch (Throwable throwable) {
            if (match != null) {
                try {
                    ((ZipFile) match.b).close();
                } catch (IOException ignored) {
                    throw throwable;
                }
            }
            throw throwable;
        }
    }

    @Override
    public boolean isMainThread() {
        // myLooper() is null on threads without a looper, so those threads report false.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void loadLibrary(String libraryName) {
        // Resolves a short name through the app's native library path.
        System.loadLibrary(libraryName);
    }

    @Override
    public void loadPath(String path) {
        // Loads an absolute path, such as the destination file written by installLibrary.
        System.load(path);
    }

    @Override
    public String mapLibraryName(String libraryName) {
        // Names already shaped like lib*.so pass through unchanged; otherwise foo becomes
        // libfoo.so on Android.
        return (libraryName.startsWith("lib") && libraryName.endsWith(".so")) ? libraryName : System.mapLibraryName(libraryName);
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View view) {
        // The cast throws for any dialog that is not a MessageDialog; the handler itself only
        // returns false.
        MessageDialog messageDialog = (MessageDialog) baseDialog;
        return false;
    }

    /**
     * The video callbacks from here down to onVideoStart deliberately do nothing.
     */
    @Override
    public void onVideoCached(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoComplete(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
    }

    @Override
    public void onVideoInit(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoLoading(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoPause(NativeExpressADView nativeExpressADView) {
    }

    @Override
    public void onVideoReady(NativeExpressADView nativeExpressADView, long duration) {
    }

    @Override
    public void onVideoStart(NativeExpressADView nativeExpressADView) {
    }

    /**
     * Pooled objects are handed back unchanged.
     */
    @Override
    public void reset(Object obj) {
    }

    @Override
    public Transition build(DataSource dataSource, boolean z) {
        // Every load, whatever its data source or first-resource flag, appears without animation.
        return NoTransition.get();
    }

    @Override
    public void st(JSONObject json) throws JSONException {
        // 附加refer标识
        JSONObject extra = new JSONObject();
        // JSONObject.put replaces any existing ad_extra_data object, rather than merging into it.
        extra.put("refer", "reg");
        json.put("ad_extra_data", extra);
    }

    @Override
    public String[] supportedAbis() {
        // SUPPORTED_ABIS lists ABIs in preference order. The older CPU_ABI and CPU_ABI2 fields are
        // the fallback when it is empty, and CPU_ABI2 is added only when non-empty.
        // findLibraryInApk takes the first ABI that matches, so this order decides which copy is
        // extracted.
        String[] supportedAbis = Build.SUPPORTED_ABIS;
        if (supportedAbis.length > 0) {
            return supportedAbis;
        }
        String cpuAbi2 = Build.CPU_ABI2;
        return (cpuAbi2 == null || cpuAbi2.length() == 0) ? new String[]{Build.CPU_ABI} : new String[]{Build.CPU_ABI, cpuAbi2};
    }

    @Override
    public String toString() {
        // Kind 19 reports an empty string; others use Object's default.
        switch (this.kind) {
            case 19:
                return "";
            default:
                return super.toString();
        }
    }

    @Override
    public String unmapLibraryName(String mappedLibraryName) {
        // Strips the three-character lib prefix and .so suffix: libfoo.so becomes foo. Names
        // shorter than six characters throw StringIndexOutOfBoundsException.
        return mappedLibraryName.substring(3, mappedLibraryName.length() - 3);
    }

    /**
     * The option's value leaves the cache key digest untouched.
     */
    @Override
    public void update(byte[] value, Object obj, MessageDigest messageDigest) {
    }

    @Override
    public void log(Level level, String message) {
        // Kind 25 sends messages to Android's log under the EventBus tag and drops Level.OFF.
        // Other kinds print to stdout, so INFO with "hi" prints "[INFO] hi".
        switch (this.kind) {
            case 25:
                if (level != Level.OFF) {
                    Log.println(toAndroidLogPriority(level), "EventBus", message);
                    return;
                }
                return;
            default:
                PrintStream printStream = System.out;
                printStream.println("[" + level + "] " + message);
                return;
        }
    }

    @Override
    public RequestOptions build() {
        // A fresh default RequestOptions on each call, so callers can mutate it without affecting
        // others.
        return new RequestOptions();
    }

    @Override
    public void log(Level level, String message, Throwable throwable) {
        // Kind 25 appends a newline and the stack trace text to the logged message, while the
        // default branch prints the line and then the stack trace to stdout.
        switch (this.kind) {
            case 25:
                if (level != Level.OFF) {
                    Log.println(toAndroidLogPriority(level), "EventBus", new StringBuilder(message).append("\n").append(Log.getStackTraceString(throwable)).toString());
                    return;
                }
                return;
            default:
                PrintStream printStream = System.out;
                printStream.println("[" + level + "] " + message);
                throwable.printStackTrace(printStream);
                return;
        }
    }
}
