package com.vallaren.watchhdmovies2023;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs stubs/server.py, the backend stand-in, on the port that res/values/settings.xml names.
 */
public final class Stub {

    public static final File REPORTS = new File("target/reports.jsonl");
    private static Process server;
    private static String served;

    /** Serves data (a file under stubs/ or the test resources); null stops the server. */
    public static synchronized void serve(String data) throws Exception {
        if (data != null && data.equals(served) && server.isAlive()) {
            return;
        }
        if (server != null) {
            server.destroy();
            server.waitFor();
        }
        served = data;
        if (data == null) {
            return;
        }
        server = new ProcessBuilder("python3", "stubs/server.py", "--data", data, "--reports", REPORTS.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 100; i++) {
            try (Socket ignored = new Socket("127.0.0.1", 18089)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(50);
            }
        }
        throw new IllegalStateException("stubs/server.py did not start");
    }

    public static void serve() throws Exception {
        serve("stubs/data.json");
    }

    /** Holds every request the app starts from now on, until runHeld. */
    public static List<Runnable> hold() {
        List<Runnable> held = new ArrayList<>();
        ShadowPausedAsyncTask.overrideExecutor(held::add);
        return held;
    }

    /** Stops holding and runs the held requests in the order they started, one at a time. */
    public static void runHeld(List<Runnable> held) throws InterruptedException {
        ShadowPausedAsyncTask.reset();
        for (Runnable request : held) {
            Thread worker = new Thread(request);
            worker.start();
            worker.join();
        }
    }

    /** Runs the main looper until condition holds, while the app's requests are answered. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }
}
