// Replacement for the Discord webhook library, written from this project's calls: an embed image.
package ru.sal4i.sdiscordwebhook.embed;

import com.google.gson.JsonObject;

public class Image {

    private final String url;

    public Image(String url) {
        this.url = url;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("url", url);
        return json;
    }
}
