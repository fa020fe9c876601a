/*
 * Thin front for the TextHighlighter singleton: highlight supplies two fixed pairs of HTML font
 * tags, highlightWithColors lets the caller pick the first mark and all tags, and clean and
 * isEnabled pass straight through.
 */
package cc.orange.utils;

public class HighlightHelper {
    public TextHighlighter formatter;

    public HighlightHelper() {
        formatter = TextHighlighter.getInstance();
    }

    public String highlight(String text) {
        return formatter.highlight(text, "0", "0", "<font color=#ff0000>", "</font>", "<font color=#00ff00>", "</font>");
    }

    public String clean(String text) {
        return formatter.clean(text);
    }

    public String highlightWithColors(String text, String mark, String open1, String close1, String open2, String close2) {
        // The second mark always stays "0"; the tags of both marks come from the caller.
        return formatter.highlight(text, mark, "0", open1, close1, open2, close2);
    }

    public boolean isEnabled() {
        return formatter.isEnabled();
    }
}
