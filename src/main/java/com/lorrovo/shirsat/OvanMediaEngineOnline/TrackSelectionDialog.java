/*
 * Shows a single-choice quality dialog with one preselected "auto" entry and an OK button, and
 * passes its dismissal on to the listener given at creation.
 */
package com.lorrovo.shirsat.OvanMediaEngineOnline;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.exoplayer2.Player;
import com.lorrovo.shirsat.R;

/**
 * The quality choice of the live player. The player chooses its tracks itself ("Auto"), so the
 * dialog offers that once the stream is ready.
 */
public class TrackSelectionDialog extends DialogFragment {
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * True only in STATE_READY; the buffering, idle and ended states all give false.
     */
    public static boolean willHaveContent(Player player) {
        return ((com.google.android.exoplayer2.ExoPlayer) player).getPlaybackState() == Player.STATE_READY;
    }

    public static TrackSelectionDialog createForPlayer(Player player, DialogInterface.OnDismissListener onDismissListener) {
        TrackSelectionDialog dialog = new TrackSelectionDialog();
        // Stored on the new instance before it is shown, so onDismiss can reach it.
        dialog.onDismissListener = onDismissListener;
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Both the item and the button have null listeners, so choosing the item or pressing OK
        // only closes the dialog.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.quality)
                .setSingleChoiceItems(new CharSequence[]{getString(R.string.auto)}, 0, null)
                .setPositiveButton(R.string.MainActivity_Ok, null)
                .create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after super's dismissal, and only if a listener was given.
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
    }
}
