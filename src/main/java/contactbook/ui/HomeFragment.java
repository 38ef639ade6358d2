/*
 * Inflates the home screen and sends a tap on its menu icon to a shared ClickDispatcher with
 * action code 24 and this fragment; AboutFragment does the same with code 25.
 */
package contactbook.ui;

import androidx.fragment.app.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.actions.ClickDispatcher;

public class HomeFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131493044, container, false);


        LinearLayout menuIcon = view.findViewById(2131296956);
        menuIcon.setOnClickListener(new ClickDispatcher(24, this));
        return view;
    }
}
