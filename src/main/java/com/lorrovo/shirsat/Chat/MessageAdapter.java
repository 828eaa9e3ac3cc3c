/*
 * Keeps an in-memory list of chat messages and builds a new view for each row: an ImageView of the
 * bitmap for an ImageMessage, a TextView of the body otherwise. belongsToCurrentUser sets the
 * alignment.
 */
package com.lorrovo.shirsat.Chat;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's messages, the user's own on the right and others' on the left; a picture shows as an
 * image.
 */
public class MessageAdapter extends BaseAdapter {
    private final Context context;
    private final List<Message> messages = new ArrayList<>();

    public MessageAdapter(Context context) {
        this.context = context;
    }

    /**
     * Messages are only appended, never removed, so a message keeps its position and getItemId can
     * return the position.
     */
    public void add(Message message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused, so a recycled view of the other kind never needs resetting.
        Message message = messages.get(position);
        if (message instanceof ImageMessage) {
            ImageView image = new ImageView(context);
            image.setImageBitmap(((ImageMessage) message).getImageBitmap());
            // FIT_END draws the user's own pictures against the right edge and FIT_START draws
            // others' against the left.
            image.setScaleType(message.isBelongsToCurrentUser() ? ImageView.ScaleType.FIT_END : ImageView.ScaleType.FIT_START);
            return image;
        }
        TextView text = new TextView(context);
        text.setText(message.getMessageBody());
        text.setGravity(message.isBelongsToCurrentUser() ? Gravity.END : Gravity.START);
        // Padding values are raw pixels, not density-independent units.
        text.setPadding(16, 8, 16, 8);
        return text;
    }
}
