package cc.orange.utils;

/**
 * Marks up text for Html.fromHtml: each occurrence of a mark is put between the tags given for
 * it, and clean takes every tag off again.
 */
public class TextHighlighter {
    private static final TextHighlighter INSTANCE = new TextHighlighter();

    public static TextHighlighter getInstance() {
        return INSTANCE;
    }

    /**
     * Occurrences of first go between open1 and close1, those of second between open2 and close2;
     * where both marks match at one place, first wins.
     */
    public String highlight(String text, String first, String second, String open1, String close1, String open2, String close2) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            if (!first.isEmpty() && text.startsWith(first, i)) {
                out.append(open1).append(first).append(close1);
                i += first.length();
            } else if (!second.isEmpty() && text.startsWith(second, i)) {
                out.append(open2).append(second).append(close2);
                i += second.length();
            } else {
                out.append(text.charAt(i++));
            }
        }
        return out.toString();
    }

    public String clean(String text) {
        return text.replaceAll("<[^>]*>", "");
    }

    public boolean isEnabled() {
        return true;
    }
}
