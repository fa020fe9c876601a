/*
 * Shows a static note layout whose back button closes the activity; it holds no data or state of
 * its own.
 */
package cc.orange.mainView;

import android.os.Bundle;
import android.view.View;

import cc.orange.R;
import cc.orange.base.BaseActivity;

public class ShellNoteActivity extends BaseActivity {

     @Override
    protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         this.setContentView(R.layout.activity_shell_note);
         // Finishing is the only action, and no result is set for the caller.
         findViewById(R.id.msginfo_back).setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ShellNoteActivity.this.finish();
             }
         });
    }
}
