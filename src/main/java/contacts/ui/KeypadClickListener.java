package contacts.ui;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import mahi.phone.call.contactbook.R;

/**
 * Handles taps on the dialer's backspace button (mode 0) and call button (any other mode), working
 * on the DialerFragment's number field.
 */
public final  class KeypadClickListener implements View.OnClickListener {
    public final DialerFragment fragment;
    public final int mode;

    public KeypadClickListener(DialerFragment dialerFragment,int mode) {
        this.mode = mode;
        this.fragment = dialerFragment;
    }

    @Override
    public final void onClick(View view) {
        String fieldText;
        switch (mode){
            case 0:
                // Backspace drops the last character, turning "123" into "12"; an empty field is
                // left as it is.
                fieldText=fragment.numberField.getText().toString();
                if (!TextUtils.isEmpty(fieldText)) {
                    StringBuilder stringBuilder = new StringBuilder(fieldText);
                    stringBuilder.deleteCharAt(fieldText.length() - 1);
                    fragment.numberField.setText(stringBuilder.toString());
                }

                // The tint follows the text left after deletion: light_gray once the field is
                // empty, very_light_gray while digits remain.
                if (TextUtils.isEmpty(fragment.numberField.getText().toString())) {
                    fragment.backspaceButton.setImageTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.light_gray)));

                } else {
                    fragment.backspaceButton.setImageTintList(ColorStateList.valueOf(fragment.requireContext().getColor(R.color.very_light_gray)));

                }

// Set the cursor to the end of the String
                fragment.numberField.setSelection(fragment.numberField.getText().length());
                break;

            default:
                // A call starts only with a non-empty field and an available telecom service.
                // ACTION_CALL dials the tel: URI straight away, which needs the CALL_PHONE
                // permission.
                fieldText=fragment.numberField.getText().toString();
                if (!TextUtils.isEmpty(fieldText)) {
                    TelecomManager telecomManager =
                            (TelecomManager) fragment.requireActivity().getSystemService(Context.TELECOM_SERVICE);
                    if (telecomManager != null) {
                        Uri uri = Uri.fromParts("tel", fieldText, null);
                        Intent call = new Intent(Intent.ACTION_CALL, uri);
                        fragment.startActivity(call);
                    }
                } else {
                    Toast.makeText(fragment.requireActivity(), "Please enter a number", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }
}
