package app.contact.dialog;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base activity: every screen extends it. The screens use only what AppCompatActivity
 * gives (action bar, fragments, view models, activity results, permissions).
 */
public class BaseActivity extends AppCompatActivity {
}
