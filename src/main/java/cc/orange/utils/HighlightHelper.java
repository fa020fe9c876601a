package cc.orange.utils;

public class HighlightHelper {
    public TextHighlighter formatter;

    public HighlightHelper() {
        formatter = TextHighlighter.getInstance();
    }

    public String highlight(String text) {
        // The second argument is always "0". The opening and closing tags are fixed red and green
        // font tags.
        return formatter.highlight(text, "0", "0", "<font color=#ff0000>", "</font>", "<font color=#00ff00>", "</font>");
    }

    public String clean(String text) {
        return formatter.clean(text);
    }

    public String highlightWithColors(String text, String color1, String color2, String color3, String color4, String color5) {
        // The five color arguments fill every position except the second, which stays "0".
        return formatter.highlight(text, color1, "0", color2, color3, color4, color5);
    }

    public boolean isEnabled() {
        return formatter.isEnabled();
    }
}
