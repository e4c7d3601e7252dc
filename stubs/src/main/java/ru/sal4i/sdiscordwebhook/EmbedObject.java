// Replacement for the Discord webhook library, written from this project's calls: one embed.
package ru.sal4i.sdiscordwebhook;

import com.google.gson.JsonObject;

import ru.sal4i.sdiscordwebhook.embed.Footer;
import ru.sal4i.sdiscordwebhook.embed.Image;

public class EmbedObject {

    private final String title;
    private final String description;
    private final String url;
    private final EmbedColor color;
    private final Footer footer;
    private final Image thumbnail;
    private final Image image;

    public EmbedObject(String title, String description) {
        this(title, description, null, null, null, null, null);
    }

    public EmbedObject(String title, String description, String url, EmbedColor color, Footer footer, Image thumbnail, Image image) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.color = color;
        this.footer = footer;
        this.thumbnail = thumbnail;
        this.image = image;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("title", title);
        json.addProperty("description", description);
        if (url != null) {
            json.addProperty("url", url);
        }
        if (color != null) {
            json.addProperty("color", color.getRgb());
        }
        if (footer != null) {
            JsonObject object = new JsonObject();
            object.addProperty("text", footer.getText());
            object.addProperty("icon_url", footer.getIconUrl());
            json.add("footer", object);
        }
        if (thumbnail != null) {
            json.add("thumbnail", thumbnail.toJson());
        }
        if (image != null) {
            json.add("image", image.toJson());
        }
        return json;
    }
}
