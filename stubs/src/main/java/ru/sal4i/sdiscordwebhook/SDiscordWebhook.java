// Replacement for the Discord webhook library, written from this project's calls: execute() POSTs
// the webhook JSON to the URL it was made with.
package ru.sal4i.sdiscordwebhook;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class SDiscordWebhook {

    private final String url;
    private String username;
    private String avatarUrl;
    private final List<EmbedObject> embeds = new ArrayList<>();

    public SDiscordWebhook(String url) {
        this.url = url;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void addEmbed(EmbedObject embed) {
        embeds.add(embed);
    }

    public void execute() throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("username", username);
        json.addProperty("avatar_url", avatarUrl);
        JsonArray array = new JsonArray();
        for (EmbedObject embed : embeds) {
            array.add(embed.toJson());
        }
        json.add("embeds", array);

        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.toString().getBytes(StandardCharsets.UTF_8));
        }
        int code = connection.getResponseCode();
        connection.disconnect();
        if (code >= 300) {
            throw new IOException("Webhook " + url + " answered " + code);
        }
    }
}
