package backend;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's uploads (Public/upload) and the files they are served under.
 * The app sends one multipart file (field "picture"); the answer is the app's ImageInfo
 * ({"img_url": .., "img_tpye": ..}) with the URL the file is now served under.
 */
final class Files {

    static void register(BackendServer server) {
        server.register("Public/upload", call -> {
            if (call.files.isEmpty()) {
                throw new BackendServer.Failure("1", "picture is required");
            }
            Map.Entry<String, byte[]> file = call.files.entrySet().iterator().next();
            String name = file.getKey();
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("img_url", server.keepFile(name, file.getValue()));
            data.put("img_tpye", name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1));
            return data;
        });
    }
}
