/*
 * Inflates the call options screen and gives each of its four buttons a CallOptionClickListener
 * with this fragment as host. The codes 0 to 3 pick the action; code 3 has no case of its own and
 * runs the listener's default SMS branch.
 */
package contactbook.ui;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CallOptionsFragment extends Fragment {
    public LinearLayout mainButton;
    public LinearLayout webButton;
    public LinearLayout emailButton;
    public LinearLayout smsButton;



    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493045, container, false);


        mainButton = view.findViewById(2131296962);
        webButton = view.findViewById(2131296993);
        emailButton = view.findViewById(2131296976);
        smsButton = view.findViewById(2131296978);

        // The listener needs the host because it starts activities and finishes the activity
        // through this fragment.
        mainButton.setOnClickListener(new CallOptionClickListener(this,0));
        webButton.setOnClickListener(new CallOptionClickListener(this,1));
        emailButton.setOnClickListener(new CallOptionClickListener(this,2));
        smsButton.setOnClickListener(new CallOptionClickListener(this,3));

        return view;
    }

}
