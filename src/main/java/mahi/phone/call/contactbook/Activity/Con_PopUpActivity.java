/*
 * Shows the pop_up layout full screen with the navigation bar hidden, and passes clicks on btn_ok
 * to ClickDispatcher with selector 21.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.SdkVersions;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

import app.contact.dialog.BaseActivity;

import app.actions.ClickDispatcher;

import mahi.phone.call.contactbook.R;

public class Con_PopUpActivity extends BaseActivity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.pop_up);

    View decorView = getWindow().getDecorView();

    // API 30 and up hides the navigation bar through WindowInsetsController. Below that, night
    // mode keeps the existing flags and clears only the light status bar, while any other mode
    // replaces all flags with light status bar, immersive sticky and hidden navigation.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      WindowInsetsController windowInsetsController = decorView.getWindowInsetsController();
      if (windowInsetsController != null){
        windowInsetsController.hide(WindowInsets.Type.navigationBars());
        SdkVersions.setTransientSystemBars(windowInsetsController);
      }
    } else {
      int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
      if (nightModeFlags == 1 || nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
        int uiOptions = decorView.getSystemUiVisibility();
        uiOptions &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);
      } else {
        int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

        decorView.setSystemUiVisibility(uiOptions);
      }
    }

    findViewById(R.id.btn_ok).setOnClickListener(new ClickDispatcher(21, this));
  }


}
