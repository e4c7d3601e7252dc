// Replacement for the Discord webhook library, written from this project's calls: an embed footer.
package ru.sal4i.sdiscordwebhook.embed;

public class Footer {

    private final String text;
    private final String iconUrl;

    public Footer(String text, String iconUrl) {
        this.text = text;
        this.iconUrl = iconUrl;
    }

    public String getText() {
        return text;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
