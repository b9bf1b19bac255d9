/*
 * Sends GET requests with Basic authorization to a versioned HTTP API and returns each response
 * body as UTF-8 text. A constructor fixes the version prefix and the header once, and every get
 * call reuses both, taking its base URL from the api.url system property.
 */
package clients;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class APIClient {

    private String mVersion;

    private String mAuthorization;

    public APIClient(String gateId, String gateSecretKey)
    {
        this("v1_1", gateId, gateSecretKey);
    }

    public APIClient(String version, String gateId, String gateSecretKey)
    {
        mVersion = version;
        mAuthorization = "Basic " + Base64.getEncoder()
                .encodeToString((gateId + ":" + gateSecretKey).getBytes(StandardCharsets.UTF_8));
    }

    public static void validateVersion(String version) {
        // This is a whole-string match: "v1" and "v1_1" pass, while "1.1" and "" throw.
        if (!version.matches("v\\d+(_\\d+)?"))
        {
            throw new IllegalArgumentException("Invalid API version: " + version);
        }
    }

    public String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(
                System.getProperty("api.url", "http://localhost:8080") + "/" + mVersion + "/" + path)
                .openConnection();
        connection.setRequestProperty("Authorization", mAuthorization);
        // Reading the response code sends the request. A 404 maps to null, while other error codes
        // make getInputStream throw IOException.
        if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND)
        {
            return null;
        }
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}
