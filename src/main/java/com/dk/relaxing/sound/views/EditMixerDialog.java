/*
 * Edits the title of a saved mixer, identified by catId, in a borderless dialog and reports the
 * outcome through a MixerChangeListener. The save button sends catId and the text field's
 * contents, the delete button sends catId alone, and both then close the dialog. Each constructor
 * stores its arguments, builds the dialog, then calls setMargins. Besides insetting the window 70
 * pixels from each screen edge, setMargins decides whether delete is shown and attaches both
 * button handlers. setListener must be called before either button is tapped.
 */
package com.dk.relaxing.sound.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.dk.relaxing.sound.R;
import com.dk.relaxing.sound.helper.TrungstormsixHelper;
import com.dk.relaxing.sound.listener.MixerChangeListener;

public class EditMixerDialog implements DialogInterface {

    MixerChangeListener listener;
    Dialog dialog;
    Activity activity;
    TrungstormsixHelper helper;
    EditText edtTitle;
    Long catId = 0L;
    String title = "";

    public EditMixerDialog(final Activity activity, Long catId) {
        this.activity = activity;
        this.helper = new TrungstormsixHelper(activity);
        // Assigned before setMargins, which picks the delete button's visibility from catId.
        this.catId = catId;
        _initCustomeDialog();
        int margin = 70;
        setMargins(this.dialog,
                margin
        );
    }

    /**
     * Assigns title before _initCustomeDialog, which uses it to prefill the text field.
     */
    public EditMixerDialog(final Activity activity, Long catId, String title) {
        this.activity = activity;
        this.helper = new TrungstormsixHelper(activity);
        this.catId = catId;
        this.title = title;
        _initCustomeDialog();
        int margin = 70;
        setMargins(this.dialog,
                margin
        );
    }

    private void _initCustomeDialog() {
        if (dialog == null) {
            dialog = new Dialog(this.activity);
            dialog.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                }

            });
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_edit_mixers);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(0));
        }
        // Looked up outside the null check, so each call rebinds the field and reapplies the
        // title.
        edtTitle = dialog.findViewById(R.id.mixerTitle);
        // Prefills only titles longer than two characters: "Rain" is shown, while "ab" leaves the
        // field as the layout defines it.
        if(title != null && title.length() > 2){
            edtTitle.setText(title);
        }
    }

    public Dialog setMargins(Dialog dialog, int margin)
    {
        return setMargins(dialog, margin, margin, margin, margin);
    }

    public Dialog setMargins(Dialog dialog, int left, int top, int right, int bottom)
    {
        Window window = dialog.getWindow();
        if(null == dialog.getWindow()) return dialog;

        window.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.x = left;
        layoutParams.y = top;
        window.setAttributes(layoutParams);


        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        window.setLayout(
                size.x - left - right,
                size.y - top - bottom
        );

        // Delete appears only for catId 2 and above. For 0 or 1 it is hidden with INVISIBLE, which
        // keeps its space in the layout.
        if (catId > 1) {
            dialog.findViewById(R.id.btnDeleteMixer).setVisibility(View.VISIBLE);
        }else{
            dialog.findViewById(R.id.btnDeleteMixer).setVisibility(View.INVISIBLE);
        }

        // Handlers are attached here rather than in _initCustomeDialog, so each setMargins call
        // replaces them. They read catId and listener when clicked, not when attached.
        dialog.findViewById(R.id.btnSaveMixer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local shadows the title field; the saved value is whatever the text box
                // holds at tap time.
                String title = edtTitle.getText().toString();
                listener.onSaveListener(catId, title);
                dialog.dismiss();
            }
        });

        dialog.findViewById(R.id.btnDeleteMixer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteListener(catId);
                dialog.dismiss();
            }
        });

        return dialog;
    }

    public void setListener(MixerChangeListener listener) {
        this.listener = listener;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void cancel() {
        dialog.cancel();
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }
}
