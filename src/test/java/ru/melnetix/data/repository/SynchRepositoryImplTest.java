/*
 * Tests SynchRepositoryImpl against a BackOfficeServer on a loopback port chosen by the system.
 * The server is fed from the files under stubs/server and the app's raw database, and it writes
 * uploads under a temporary folder. setUp points the app's preferences at that server, fixes the
 * ANDROID_ID and the log path, and makes Rx's main-thread scheduler run work in place, so
 * repository calls can be awaited with blocking gets. The tests cover the connect check, the
 * refused licence, building and downloading the server's database, and the raw upload that the
 * server refuses when the body is not a database.
 */
package ru.melnetix.data.repository;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import retrofit2.HttpException;

import ru.melnetix.data.common.Constants;
import ru.melnetix.data.dao.DbAdapter;
import ru.melnetix.data.dao.DbHelper;
import ru.melnetix.domain.entity.Documents;
import ru.melnetix.stubserver.BackOfficeServer;

/** The app's synchronisation client against the back-office stand-in (stubs/server) on a loopback port. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class SynchRepositoryImplTest {

    /**
     * The terminal code used in upload URLs. The server stores an accepted upload as uploads/
     * followed by this code and .s3db.
     */
    private static final String TERM_CODE = "0123-4567-89AB-CDEF";

    @Rule
    public TemporaryFolder work = new TemporaryFolder();

    private BackOfficeServer server;
    private Context context;
    private SynchRepositoryImpl repository;

    @Before
    public void setUp() throws Exception {
        // With trampoline, work scheduled for the main thread runs on the calling thread, so
        // observeOn needs no Android looper.
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // Port 0 lets the system pick a free port, which is read back with server.port() for the
        // preferences.
        server = new BackOfficeServer(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0),
                Paths.get("stubs/server/data.txt"), Paths.get("stubs/server/settings.properties"),
                Paths.get("src/main/res/raw/database"), work.getRoot().toPath());
        server.start();
        context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the address and port are stored before the repository
        // built below reads them.
        context.getSharedPreferences(Constants.APP_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(Constants.IP, "127.0.0.1").putString(Constants.PORT, String.valueOf(server.port())).commit();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        Constants.Companion.setLogPath(work.getRoot().getPath());
        repository = new SynchRepositoryImpl(new DbAdapter(context), context, new Constants(context));
    }

    @After
    public void tearDown() {
        // Stopping the server frees its port. Resetting RxAndroidPlugins removes the trampoline
        // handler so later test classes get the default scheduler.
        server.stop();
        RxAndroidPlugins.reset();
    }

    @Test
    public void connectIsAccepted() {
        assertTrue(repository.getConnect().blockingGet());
    }

    @Test
    public void licenceServerRefuses() {
        // The licence call ends in an error rather than a value: the server answers 403, which
        // Retrofit raises as HttpException. awaitDone caps the wait at 10 seconds.
        List<Throwable> errors = repository.getLicense().test().awaitDone(10, TimeUnit.SECONDS).errors();
        assertEquals(403, ((HttpException) errors.get(0)).code());
    }

    @Test
    public void retrievedDatabaseHoldsTheServersData() throws Exception {
        // Requesting the database makes the server start building it; the download is only valid
        // once creation reports that it is done.
        repository.getRequestDatabase().blockingGet();
        // Polls the creation progress every 50 ms up to 100 times, about 5 seconds in all, and
        // stops early once getCreated is true.
        for (int i = 0; i < 100 && !repository.getCreationProgress().blockingGet().getCreated(); i++) Thread.sleep(50);
        File file = appDatabase();
        // The downloaded body overwrites the app's database file, and try-with-resources closes
        // the response body afterwards.
        try (ResponseBody body = repository.getRetrieveDatabase().blockingGet()) {
            Files.write(file.toPath(), body.bytes());
        }

        // A fresh DbAdapter reads the file just written, so the goods and users it returns come
        // from the server's data.
        DbAdapter dbAdapter = new DbAdapter(context);
        assertEquals(Arrays.asList("Milk 1 l", "Bread", "Coffee"),
                dbAdapter.getAllGoods().stream().map(g -> g.getDesc()).collect(Collectors.toList()));
        // the server keeps the MD5 hex of the password ("admin"), as the login screen sends it
        assertEquals("Administrator", dbAdapter.getAuthorization("admin", "21232f297a57a5a743894a0e4a801fc3"));
    }

    @Test
    public void databaseWithDocumentIsKeptAndNonDatabaseRefused() throws Exception {
        File file = appDatabase();
        // Starts from the bundled database, adds one document, and calls endwork before the bytes
        // on disk are read for the upload.
        Files.copy(Paths.get("src/main/res/raw/database"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        DbAdapter dbAdapter = new DbAdapter(context);
        dbAdapter.insertDoc(new Documents(0, 1, null, 1, null, 10.0, 1, "delivery", 1, 0L, null, null, 0));
        dbAdapter.endwork();
        byte[] bytes = Files.readAllBytes(file.toPath());

        assertTrue(upload(bytes));
        // An accepted upload is stored byte for byte under the terminal code.
        assertArrayEquals(bytes, Files.readAllBytes(work.getRoot().toPath().resolve("uploads/" + TERM_CODE + ".s3db")));
        // A body that is not a database counts as refused whether the server answers with a
        // non-200 status or with a body other than "true".
        assertFalse(upload("not a database".getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * Returns the path where the app opens its database. The parent folder is created first so
     * that writing or copying into it does not fail on a missing directory.
     */
    private File appDatabase() {
        File file = context.getDatabasePath(DbHelper.DB_NAME);
        file.getParentFile().mkdirs();
        return file;
    }

    /** The raw upload as SynchView.DataProvider sends it: the file as the body; the answer "true" or not. */
    private boolean upload(byte[] body) throws Exception {
        // The URL is built from the same Constants the app uses, so it reaches the address and
        // port saved in setUp.
        HttpURLConnection conn = (HttpURLConnection) new URL(new Constants(context).getUrl()
                + "/UploadDatabase?termCode=" + TERM_CODE + "&module=" + Constants.MODULEVALUE).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
        // Any non-200 status counts as refused without reading the body, because getInputStream
        // throws for error statuses.
        if (conn.getResponseCode() != 200) return false;
        try (InputStream in = conn.getInputStream()) {
            // Only the exact body "true" counts as accepted.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).equals("true");
        }
    }
}
