// Stands in for the app's backend: checks the stand-in server (guest sign-up by multipart, login, profile).
package backendstub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BackendServerTest {
    private static JsonObject call(String url, String type, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", type);
            try (OutputStream os = c.getOutputStream()) { os.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Test
    public void guestRegistersLogsInAndReadsProfile() throws Exception {
        BackendServer server = BackendServer.start(0);
        try {
            String b = "XyZ", part = "--" + b + "\r\nContent-Disposition: form-data; name=\"%s\"\r\n\r\n%s\r\n";
            String body = String.format(part, "user_name", "Ravi") + String.format(part, "gender", "\"male\"") + String.format(part, "imei_number", "dev1")
                    + "--" + b + "\r\nContent-Disposition: form-data; name=\"profile_image\"; filename=\"a.png\"\r\nContent-Type: image/png\r\n\r\nPNG\r\n--" + b + "--\r\n";
            JsonObject reg = call(server.baseUrl() + "login/guest_register.php", "multipart/form-data; boundary=" + b, body);
            String id = reg.getAsJsonObject("user_detail").get("user_id").getAsString();
            assertEquals("male", reg.getAsJsonObject("user_detail").get("gender").getAsString());
            JsonObject login = call(server.baseUrl() + "login/login.php", "application/x-www-form-urlencoded", "user_id=" + id + "&imei_number=dev1&check=1");
            assertTrue(login.get("status").getAsBoolean());
            JsonObject profile = call(server.baseUrl() + "login/profile_page.php?user_type=0&user_id=" + id, null, null);
            assertEquals("Ravi", profile.getAsJsonObject("user_details").get("name").getAsString());
            assertEquals("20", profile.getAsJsonObject("user_details").get("diamond").getAsString());
            assertTrue(profile.getAsJsonObject("user_details").get("profile_image").getAsString().startsWith(server.baseUrl() + "files/"));
        } finally {
            server.stop();
        }
    }
}
