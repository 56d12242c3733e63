/*
 * Builds one of two alert dialogs, chosen by the type argument stored by newInstance. Type 0 lists
 * the names of the passed McpeWorld objects; tapping one hands the file name and that world to
 * ScrollingActivity.worldItemClick and closes the dialog. Its one button calls
 * doNegativeWorldClick. Any other type shows a success title, the passed message and an OK button
 * whose handler does nothing.
 */
package galravex.bossesmod.modsforminecraft;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import galravex.bossesmod.modsforminecraft.utils.McpeWorld;

import java.util.ArrayList;

public class MyDialogFragment extends DialogFragment {

    /**
     * The worlds list goes in as a Serializable, so its elements must be serializable for the
     * bundle to be saved.
     */
    static MyDialogFragment newInstance(int type, String fileName, ArrayList<McpeWorld> worlds, String message) {
        MyDialogFragment f = new MyDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable("worlds", worlds);
        args.putString("fileName", fileName);
        args.putString("message", message);
        args.putInt("type", type);
        f.setArguments(args);
        return f;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getArguments().getInt("type") == 0) {
            // A copy of the bundle's list; the names list is filled in the same order, so a tapped
            // position indexes the matching world.
            final ArrayList<McpeWorld> worlds = new ArrayList<>();
            worlds.addAll((ArrayList<McpeWorld>) getArguments().getSerializable("worlds"));

            ArrayList<String> worlds_name = new ArrayList<>();

            for (int i = 0; i < worlds.size(); i++) {
                worlds_name.add(worlds.get(i).getName());
            }
            // Inflated with no parent; the view is attached later through setView.
            View v = getActivity().getLayoutInflater().inflate(R.layout.world_list, null);
            ListView worldList = v.findViewById(R.id.world_list);

            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, worlds_name);
            worldList.setAdapter(adapter);
            worldList.setOnItemClickListener(new ListView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ((ScrollingActivity) getActivity()).worldItemClick(getArguments().getString("fileName"), worlds.get(position));
                    // The world is passed to the activity before the dialog is dismissed.
                    MyDialogFragment.this.dismiss();
                }
            });
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                    .setView(v)
                    .setTitle(R.string.select_world)
                    .setCancelable(false)
                    .setPositiveButton(R.string.alert_dialog_cancel,
                            new DialogInterface.OnClickListener() {
                                // This positive slot carries the cancel label; pressing it reports
                                // to doNegativeWorldClick, and the dialog closes as with any
                                // AlertDialog button.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    ((ScrollingActivity) getActivity()).doNegativeWorldClick();
                                }
                            });
            // With no worlds the dialog still opens, showing the no-world message above an empty
            // list.
            if (worlds.isEmpty()) {
                dialog.setMessage(R.string.no_world_found);
            }
            return dialog.create();
        } else {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.success)
                    .setMessage(getArguments().getString("message"))
                    .setPositiveButton(R.string.alert_dialog_ok,
                            new DialogInterface.OnClickListener() {
                                // Empty handler: pressing OK only closes the dialog.
                                public void onClick(DialogInterface dialog, int whichButton) {

                                }
                            }).create();
        }


    }

}
