/*
 * Serves a version offer on the Public/promptInfo route, and the matching file from a separate
 * loopback socket server that reads one request per connection and answers byte ranges with 206,
 * or with 416 when the range starts past its end. offer fills a 400 KiB array from a Random seeded
 * with the version code, so one code always yields the same bytes. reset returns to version 1,
 * clears the pending cut and stall and the recorded ranges, and wakes a stalled sender. cutOnce
 * and stallOnce affect only the next request that has a Range header: a cut sends that many bytes
 * and closes, and a stall sends them, then waits up to 10 s for reset before sending the rest.
 */
package backend;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in's version offer (Public/promptInfo, the app's UpdateVersionEntity) and its
 * download. The offer is the version the host sets with offer(..); until then, and after reset(),
 * it is the app's own version code (1, as in the manifest), so the app prompts for nothing. The
 * offered file is made of bytes from the version code and served from a second small server on
 * 127.0.0.1 (a plain socket, one request per connection, so that a cut really drops it) that
 * answers byte ranges ("Range: bytes=a-b" → 206), as the app's download asks for them.
 */
public final class Updates {
    private static final int APP_VERSION_CODE = 1;
    private static final int APK_SIZE = 400 * 1024;
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private static ServerSocket files;
    private static int versionCode = APP_VERSION_CODE;
    private static String versionName = "1.0";
    private static String intro = "";
    private static byte[] apk = new byte[0];
    private static int cutAfter;
    private static int stallAfter;
    private static boolean stalled;
    private static final List<String> ranges = new ArrayList<>();

    /** Offers this version; its file is made now. */
    public static synchronized void offer(int code, String name, String text) {
        versionCode = code;
        versionName = name;
        intro = text;
        apk = new byte[APK_SIZE];
        new Random(code).nextBytes(apk);
        apk[0] = 'P';
        apk[1] = 'K';
    }

    /** Back to the app's own version, with no cut or stall pending and no ranges recorded. */
    public static synchronized void reset() {
        offer(APP_VERSION_CODE, "1.0", "");
        cutAfter = 0;
        stallAfter = 0;
        stalled = false;
        ranges.clear();
        Updates.class.notifyAll();
    }

    /** The next range request breaks off after this many bytes, as a lost connection does. */
    public static synchronized void cutOnce(int bytes) {
        cutAfter = bytes;
    }

    /** The next range request stops after this many bytes until reset() (at most 10 s), then goes on. */
    public static synchronized void stallOnce(int bytes) {
        stallAfter = bytes;
    }

    /** The bytes of the offered file. */
    public static synchronized byte[] apk() {
        return apk.clone();
    }

    /** The Range headers of the file requests so far ("" for a request of the whole file). */
    public static synchronized List<String> ranges() {
        return new ArrayList<>(ranges);
    }

    static void register(BackendServer server) {
        startFiles();
        server.register("Public/promptInfo", call -> {
            synchronized (Updates.class) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("intro", intro);
                data.put("force", false);
                data.put("versionName", versionName);
                data.put("versionCode", versionCode);
                data.put("url", "http://127.0.0.1:" + files.getLocalPort() + "/apk/mmzx-" + versionCode + ".apk");
                return data;
            }
        });
    }

    private static synchronized void startFiles() {
        if (files != null) {
            return;
        }
        try {
            files = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        Thread acceptor = new Thread(() -> {
            while (true) {
                try {
                    Socket socket = files.accept();
                    Thread thread = new Thread(() -> serve(socket), "backend-apk");
                    thread.setDaemon(true);
                    thread.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "backend-apk-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    private static void serve(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String range = null;
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.regionMatches(true, 0, "Range:", 0, 6)) {
                    range = line.substring(6).trim();
                }
            }
            byte[] data;
            int cut;
            int stall;
            synchronized (Updates.class) {
                data = apk;
                ranges.add(range == null ? "" : range);
                cut = range == null ? 0 : cutAfter;
                stall = range == null ? 0 : stallAfter;
                if (range != null) {
                    cutAfter = 0;
                    stallAfter = 0;
                    // only the stalled request sets it: a later one must not release it
                    stalled |= stall > 0;
                }
            }
            int start = 0;
            int end = data.length - 1;
            String status = "200 OK";
            String contentRange = "";
            Matcher matcher = range == null ? null : RANGE.matcher(range);
            if (matcher != null && matcher.matches()) {
                start = Integer.parseInt(matcher.group(1));
                if (!matcher.group(2).isEmpty()) {
                    end = Math.min(end, Integer.parseInt(matcher.group(2)));
                }
                if (start > end) {
                    s.getOutputStream().write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */"
                            + data.length + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                            .getBytes(StandardCharsets.ISO_8859_1));
                    return;
                }
                status = "206 Partial Content";
                contentRange = "Content-Range: bytes " + start + "-" + end + "/" + data.length + "\r\n";
            }
            int length = end - start + 1;
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nAccept-Ranges: bytes\r\n" + contentRange
                    + "Content-Type: application/vnd.android.package-archive\r\nContent-Length: " + length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            // A cut request sends part of what it announced and drops the connection; a stalled
            // one waits after its part.
            int part = Math.min(cut > 0 ? cut : stall > 0 ? stall : length, length);
            out.write(data, start, part);
            out.flush();
            if (stall > 0) {
                awaitRelease();
                out.write(data, start + part, length - part);
            }
        } catch (IOException e) {
            // the client stopped reading: the download's first request only looks at the headers
        }
    }

    private static synchronized void awaitRelease() {
        long end = System.currentTimeMillis() + 10000;
        for (long left = 10000; stalled && left > 0; left = end - System.currentTimeMillis()) {
            try {
                Updates.class.wait(left);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
