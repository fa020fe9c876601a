/*
 * Builds an eight-column grid of the 80 emoticons from U+1F600 to U+1F64F. Tapping one writes it
 * into the edit text, replacing the current selection or inserting it at the cursor.
 */
package cc.orange.utils.ui;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 表情面板：点一个表情，插入到输入框的光标处
 */
public class EmojiPanel {

    private final GridView gridView;

    public EmojiPanel(Activity activity, View root, String tag, final EditText editText) {
        final List<String> emojis = new ArrayList<>();
        // From 0x1F600 through 0x1F64F inclusive is 0x50, that is 80, code points. Each lies above
        // U+FFFF, so toChars gives a two-char surrogate pair.
        for (int codePoint = 0x1F600; codePoint <= 0x1F64F; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        gridView = new GridView(activity);
        gridView.setNumColumns(8);
        gridView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, emojis) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                // The stock simple_list_item_1 row is a TextView, so this cast holds.
                TextView textView = (TextView) super.getView(position, convertView, parent);
                textView.setGravity(Gravity.CENTER);
                textView.setTextSize(24);
                return textView;
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A selection bound is -1 when the field has no cursor; clamping to 0 then inserts
                // the emoji at the start.
                int start = Math.max(editText.getSelectionStart(), 0);
                int end = Math.max(editText.getSelectionEnd(), 0);
                // A selection made backwards has start after end, and replace needs the smaller
                // index first, so the bounds are ordered here.
                editText.getText().replace(Math.min(start, end), Math.max(start, end), emojis.get(position));
            }
        });
    }

    /**
     * Callers must add this grid to their own layout to show the panel.
     */
    public View getView() {
        return gridView;
    }
}
