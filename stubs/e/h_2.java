// Stand-in for AppCompat's activity base class: a plain platform Activity.
package e;

import android.app.Activity;

public class h_2 extends Activity {
}
