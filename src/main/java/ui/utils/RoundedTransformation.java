/*
 * Draws the source through a clamped bitmap shader as a rounded rectangle of the same size on a
 * new ARGB bitmap. It then recycles the source, which Picasso expects when a transformation
 * returns a different bitmap.
 */
package ui.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds an image's corners, with a radius
 * of a quarter of its shorter side, for avatars in the leader board.
 */
public class RoundedTransformation implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        // For example, a 200x120 image gets a corner radius of 30 pixels.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 4f;
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        // A constant key is enough for Picasso's cache because the radius follows from the image
        // alone and takes no parameters.
        return "rounded";
    }
}
