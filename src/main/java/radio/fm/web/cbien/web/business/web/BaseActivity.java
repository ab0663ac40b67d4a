/*
 * An empty AppCompat activity base that MainActivity extends, adding no behaviour of its own.
 */
package radio.fm.web.cbien.web.business.web;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
