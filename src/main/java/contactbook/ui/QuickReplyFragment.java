/*
 * Builds the quick-reply screen: three preset message icons, a custom message icon with a text
 * field, and three radio buttons, each wired to a QuickReplyClickListener with its own code.
 * Tapping an icon sends its message through an SMS composer. Tapping a radio button moves a marker
 * image onto the matching preset icon. The listener reads and changes this fragment's public
 * fields directly, so all of them are set before any listener is attached.
 */
package contactbook.ui;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

public class QuickReplyFragment extends Fragment {
    /**
     * Read only when the custom icon is tapped, so whatever text it holds at that moment becomes
     * the message body.
     */
    public EditText customMessageInput;

    // Main icons
    public ImageView sorryIcon;
    public ImageView laterIcon;
    public ImageView wayIcon;
    public ImageView customIcon;

    // Radio buttons
    public RadioButton sorryRadio;
    public RadioButton laterRadio;
    public RadioButton wayRadio;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493046, container, false);

        // Initialize radio buttons
        sorryRadio = view.findViewById(2131297156);
        laterRadio = view.findViewById(2131297158);
        wayRadio = view.findViewById(2131297157);

        customMessageInput = view.findViewById(2131296680);

        // Initialize main icons
        sorryIcon = view.findViewById(2131297304);
        laterIcon = view.findViewById(2131297306);
        wayIcon = view.findViewById(2131297305);
        customIcon = view.findViewById(2131297301);

        // Set click listeners for main icons
        sorryIcon.setOnClickListener(new QuickReplyClickListener(this, 0));
        // Codes 0 to 2 send the fixed texts in this same order, and the radio codes 4 to 6 below
        // mark these icons in the same order too.
        laterIcon.setOnClickListener(new QuickReplyClickListener(this, 1));
        wayIcon.setOnClickListener(new QuickReplyClickListener(this, 2));
        customIcon.setOnClickListener(new QuickReplyClickListener(this, 3));

        // Set click listeners for radio buttons
        sorryRadio.setOnClickListener(new QuickReplyClickListener(this, 4));
        laterRadio.setOnClickListener(new QuickReplyClickListener(this, 5));
        wayRadio.setOnClickListener(new QuickReplyClickListener(this, 6));

        return view;
    }
}
