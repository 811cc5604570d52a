// Stand-in for appcompat's AppCompatActivity, which no registry here serves: the framework's
// Activity gives MainActivity all that it calls (setContentView, findViewById, startActivity).
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
