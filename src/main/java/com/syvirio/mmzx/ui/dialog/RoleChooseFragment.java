/*
 * Shows a choice between two roles that the user cannot back out of. onCreateDialog makes the
 * dialog non-cancelable and swallows the back key, and onCreateView wires both images to onClick.
 * Choosing purchase stores role 1 under "role" in shared preferences and closes the dialog.
 * Choosing sales stores role 2, opens SalesMainActivity with a fade, and finishes the hosting
 * activity.
 */
package com.syvirio.mmzx.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvirio.mmzx.R;
import com.syvirio.mmzx.ui.SalesMainActivity;
import com.syvirio.mmzx.util.SharedPrefsUtil;

public class RoleChooseFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Holds the chosen role only until it is written to preferences.
     */
    private int role;

    public static RoleChooseFragment newInstance() {
        Bundle args = new Bundle();
        RoleChooseFragment fragment = new RoleChooseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_layout_choose_role, container, false);
        view.findViewById(R.id.iv_purchase).setOnClickListener(this);
        view.findViewById(R.id.iv_saler).setOnClickListener( this);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.translucnent_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Returning true consumes both the down and up events of the back key, so back never
        // closes the dialog. Every other key passes on.
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK){
                return true;
            }
            return false;
        });
        return dialog;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_purchase:
                role = 1;
                dismiss();
                SharedPrefsUtil.putInt(getContext(), "role", role);
                break;
            case R.id.iv_saler:
                // If the fragment is no longer attached to an activity, nothing happens and no
                // role is stored.
                Activity activity = getActivity();
                if (activity != null){
                    ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeCustomAnimation(activity, android.R.anim.fade_in, android.R.anim.fade_out);
                    startActivity(new Intent(getActivity(), SalesMainActivity.class), activityOptionsCompat.toBundle());
                    role = 2;
                    SharedPrefsUtil.putInt(getContext(), "role", role);
                    // The hosting activity is finished after the new one starts, so the screen
                    // behind the chooser does not remain underneath SalesMainActivity.
                    dismiss();
                    activity.finish();
                }
                break;
        }
    }
}
