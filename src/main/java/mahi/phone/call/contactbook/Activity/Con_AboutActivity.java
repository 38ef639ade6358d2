/*
 * Shows the about screen. It fills the version label with a string resource followed by the
 * installed package's version name and underlines the whole link label. Clicks on the logo and on
 * the link both go to AboutClickListener, told apart by the integer argument, 0 for the logo and 1
 * for the link.
 */
package mahi.phone.call.contactbook.Activity;

import app.contact.dialog.AboutClickListener;
import app.contact.dialog.BaseActivity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.ImageView;
import android.widget.TextView;

import mahi.phone.call.contactbook.R;

public class Con_AboutActivity extends BaseActivity {
    public TextView versionText,linkText;
    public ImageView logoView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_con_about);
        logoView=findViewById(R.id.LogoImageView);
        linkText=findViewById(R.id.LinkTextView);
        versionText=findViewById(R.id.VersionTextView);

        // Starts empty, so if the package lookup throws, the label shows only the resource string
        // followed by a space.
        String versionName = "";
        try {
             PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), 0);
             versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String versionString = getString(R.string.version) + " " + versionName;
        versionText.setText(versionString);

        String link =linkText.getText().toString();
        SpannableString spannableString = new SpannableString(link);
        // The span runs from 0 to the full length, so the entire text from the layout is
        // underlined. Only the styling changes, not the words.
        spannableString.setSpan(new UnderlineSpan(), 0, link.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        linkText.setText(spannableString);


        logoView.setOnClickListener(new AboutClickListener(this,0));
        linkText.setOnClickListener(new AboutClickListener(this,1));
    }
}
