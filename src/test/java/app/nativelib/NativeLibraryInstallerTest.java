package app.nativelib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import com.getkeepsafe.relinker.MissingLibraryException;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import linker.AppReLinker;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeLibraryInstallerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Context context;
    private final byte[] library = "not really ELF, but bytes to copy".getBytes();

    @Before
    public void setUp() {
        context = ApplicationProvider.getApplicationContext();
    }

    /**
     * Every entry gets the same bytes. splitSourceDirs is cleared so this zip is the only archive
     * searched.
     */
    private void useApk(String... entries) throws Exception {
        File apk = folder.newFile("app.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            for (String entry : entries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(library);
                zip.closeEntry();
            }
        }
        context.getApplicationInfo().sourceDir = apk.getPath();
        context.getApplicationInfo().splitSourceDirs = null;
    }

    @Test
    public void theLibraryOfTheDeviceAbiIsExtractedAndHandedToTheLoader() throws Exception {
        // The first supported ABI is the one the installer must pick.
        useApk("lib/" + Build.SUPPORTED_ABIS[0] + "/libdemo.so");
        try {
            new AppReLinker().loadLibrary(context, "demo");
            // The bytes are not a loadable library, so a successful load would mean some other
            // file was loaded.
            fail("the host cannot load these bytes");
        } catch (UnsatisfiedLinkError expected) {
            // the loader was handed the extracted file: System.load names it
            assertTrue(expected.getMessage(), expected.getMessage().contains("libdemo.so"));
        }
        // The library must land in the app's private "lib" directory under its full file name,
        // byte for byte.
        File extracted = new File(context.getDir("lib", Context.MODE_PRIVATE), "libdemo.so");
        assertArrayEquals(library, Files.readAllBytes(extracted.toPath()));
    }

    @Test
    public void aMissingLibraryNamesTheAbisThatHaveIt() throws Exception {
        // Only mips holds libdemo.so, while x86_64 holds a different name, so the message lists
        // mips alone as found.
        useApk("lib/mips/libdemo.so", "lib/x86_64/libother.so");
        try {
            new NativeLibraryInstaller(0).installLibrary(context, new String[]{"arm64-v8a"}, "libdemo.so",
                    folder.newFile("out.so"), new AppReLinker());
            fail();
        } catch (MissingLibraryException expected) {
            assertEquals("Could not find 'libdemo.so'. Looked for: [arm64-v8a], but only found: [mips].",
                    expected.getMessage());
        }
    }

    @Test
    public void mapsOnlyNamesThatAreNotAlreadyLibraryFiles() {
        NativeLibraryInstaller loader = new NativeLibraryInstaller(0);
        // A name already of the form lib*.so stays as it is. A bare name gets the prefix and the
        // suffix.
        assertEquals("libdemo.so", loader.mapLibraryName("libdemo.so"));
        assertEquals("libdemo.so", loader.mapLibraryName("demo"));
        // only a full file name is kept as it is
        assertEquals("liblibdemo.so", loader.mapLibraryName("libdemo"));
        // Unmapping strips both the lib prefix and the .so suffix.
        assertEquals("demo", loader.unmapLibraryName("libdemo.so"));
    }
}
