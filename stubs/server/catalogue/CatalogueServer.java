/*
 * STAND-IN for the catalogue server, which can't be had here: serves the files of a folder
 * (stubs/catalogue) from this machine through okhttp's MockWebServer. In mod.json, "{{base}}" is
 * filled in with the server's own address, so the catalogue's links point back at it; a path
 * that is not a file there is answered 404.
 */
package catalogue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public class CatalogueServer extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    private final File root;
    private String base;

    public CatalogueServer(File root) {
        this.root = root;
    }

    /** Starts serving on this machine and returns the base URL, ending in "/". */
    public String start() throws IOException {
        server.setDispatcher(this);
        server.start();
        base = server.url("/").toString();
        return base;
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        try {
            String path = request.getRequestUrl().encodedPath().substring(1);
            File file = new File(root, path);
            if (!file.isFile() || !file.getCanonicalPath().startsWith(root.getCanonicalPath() + File.separator)) {
                return new MockResponse().setResponseCode(404);
            }
            byte[] bytes = Files.readAllBytes(file.toPath());
            if (path.equals("mod.json")) {
                bytes = new String(bytes, StandardCharsets.UTF_8).replace("{{base}}", base).getBytes(StandardCharsets.UTF_8);
            }
            return new MockResponse().setBody(new Buffer().write(bytes));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
