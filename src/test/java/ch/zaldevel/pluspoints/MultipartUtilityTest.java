/*
 * Uploads a generated 3000-byte file with MultipartUtility to a local HTTP server started in setUp
 * and checks both outcomes. A success delivers the given id to the callback exactly once and
 * leaves a byte-for-byte copy under the temp folder. A rejected or unreachable upload leaves the
 * callback uncalled and the folder empty, which the test confirms by polling the core's log file.
 * JUnit builds a new instance per test, so each test gets its own server, folder, list and latch.
 */
package ch.zaldevel.pluspoints;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ch.zaldevel.pluspoints.Upload.MultipartUtility;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * MultipartUtility posts a file to the stand-in receiver (stubs/upload) on the loopback address and
 * reports the file's id only when the server took it.
 */
@RunWith(RobolectricTestRunner.class)
public class MultipartUtilityTest {

    private Path folder;
    private HttpServer server;
    private String base;
    private File file;
    /**
     * A thread-safe list because the callback may run off the test thread; the latch lets the test
     * wait for that callback instead of sleeping.
     */
    private final List<Integer> uploaded = new CopyOnWriteArrayList<>();
    private final CountDownLatch done = new CountDownLatch(1);

    @Before
    public void setUp() throws Exception {
        Screens.start(MainActivity.class); // the app's Wrapper opens the core's log file
        folder = Files.createTempDirectory("uploads");
        // UploadReceiver is in the default package, so it is reached by name
        server = (HttpServer) Class.forName("UploadReceiver").getMethod("start", int.class, Path.class).invoke(null, 0, folder);
        // Port 0 in the start call lets the system pick a free port, which is read back here; the
        // problem number 7 in this path decides the subfolder the server files the upload under.
        base = "https://127.0.0.1:" + server.getAddress().getPort() + "/pluspoints/api/v3/problems/7/";
        file = File.createTempFile("output", ".log");
        byte[] content = new byte[3000];
        for (int i = 0; i < content.length; i++) {
            // The bytes vary with position, so a truncated or shifted copy fails the array
            // comparison below.
            content[i] = (byte) (i * 31);
        }
        Files.write(file.toPath(), content);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void upload(String url, int id) {
        MultipartUtility multipart = new MultipartUtility(url, "utf-8", fileId -> {
            uploaded.add(fileId);
            done.countDown();
        }, id);
        multipart.addFile(file.getPath());
        multipart.execute();
    }

    /** Waits until the core's log file has the line that the failing upload logs. */
    private void awaitLog(String text) throws Exception {
        File log = new File(RuntimeEnvironment.getApplication().getFilesDir(), "output.log");
        // Polls up to 100 times, 100 ms apart, so it gives the log about 10 seconds before
        // failing.
        for (int i = 0; i < 100; i++) {
            if (log.exists() && new String(Files.readAllBytes(log.toPath())).contains(text)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("not logged: " + text);
    }

    @Test
    public void theFileArrivesAndTheCallbackGetsItsId() throws Exception {
        upload(base + "log-file", 42);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        assertEquals(List.of(42), uploaded);
        // The server keeps an upload under the problem number, named by the URL's last segment, an
        // underscore and the uploaded file's name, e.g. 7/log-file_output123.log.
        Path stored = folder.resolve("7").resolve("log-file_" + file.getName());
        assertArrayEquals(Files.readAllBytes(file.toPath()), Files.readAllBytes(stored));
    }

    @Test
    public void aFailingUploadGivesNoCallback() throws Exception {
        // An unknown target answers 404, and that log line carries only the file name.
        upload(base + "unknown-file", 1);
        awaitLog("Upload of " + file.getName() + " failed with status 404");
        // With the server stopped, the second upload cannot connect; this failure is logged with
        // the file's full path, since a File's toString is its path.
        server.stop(0);
        upload(base + "log-file", 2);
        awaitLog("Upload of " + file + " failed: ");
        // The latch still at 1 shows that neither upload reached the callback.
        assertEquals(1, done.getCount());
        assertTrue(uploaded.isEmpty());
        assertEquals(0, Files.list(folder).count());
    }
}
