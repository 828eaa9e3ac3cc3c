/*
 * Extends the text message with a bitmap; MessageAdapter checks for this type and draws the bitmap
 * instead of the body.
 */
package com.lorrovo.shirsat.Chat;

import android.graphics.Bitmap;

/**
 * A chat message that carries a picture.
 */
public class ImageMessage extends Message {
    private Bitmap imageBitmap;

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }
}
