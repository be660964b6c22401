/*
 * Turns a loaded image into a square bitmap whose side is the image's shorter edge. The image is
 * painted through a clamped bitmap shader into a rounded rectangle, and the result is handed to
 * the image target in place of the original. The corner radius comes from the constructor, or is
 * half the side when that value is zero or negative, which gives a circle.
 */
package com.seltefen.homefast.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows the centre square of the image with rounded corners of roundRadius pixels; 0 gives a
 * circle (head pictures).
 */
public class CircleBitmapDisplayer implements BitmapDisplayer {

    private int roundRadius;

    public CircleBitmapDisplayer(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        int size = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: a 200×120 bitmap gives size 120, and with roundRadius 0 the radius is 60, so
        // the corners meet as a full circle.
        float radius = roundRadius > 0 ? roundRadius : size / 2f;
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix matrix = new Matrix();
        // Shifts the image by half the excess on each axis so its centre lands in the square: for
        // 200×120 the shift is (-40, 0).
        matrix.setTranslate((size - bitmap.getWidth()) / 2f, (size - bitmap.getHeight()) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        // A fresh ARGB_8888 bitmap starts transparent, so everything outside the rounded shape
        // stays see-through.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        new Canvas(output).drawRoundRect(new RectF(0, 0, size, size), radius, radius, paint);
        imageAware.setImageBitmap(output);
    }
}
