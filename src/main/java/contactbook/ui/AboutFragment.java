/*
 * Inflates the about screen and makes a tap on its menu icon go to a shared ClickDispatcher, which
 * gets action code 25 and this fragment as its arguments.
 */
package contactbook.ui;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.actions.ClickDispatcher;

public class AboutFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(2131493047, container, false);

        LinearLayout menuIcon = view.findViewById(2131296956);

        // Set click listener for the menu icon
        menuIcon.setOnClickListener(new ClickDispatcher(25, this));

        return view;
    }
}
