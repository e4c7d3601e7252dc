// Replacement for the Discord webhook library, written from this project's calls: embed colours.
package ru.sal4i.sdiscordwebhook;

public enum EmbedColor {
    RED(0xFF0000),
    GREEN(0x00FF00);

    private final int rgb;

    EmbedColor(int rgb) {
        this.rgb = rgb;
    }

    public int getRgb() {
        return rgb;
    }
}
