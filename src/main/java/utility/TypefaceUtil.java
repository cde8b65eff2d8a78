/*
 * overrideFont loads the asset font, then uses reflection to write it into the static Typeface
 * field of the given name, such as SERIF. Views that read that face afterwards get the bundled
 * font, so it has to run before those views are created.
 */
package utility;

import android.content.Context;
import android.graphics.Typeface;

import java.lang.reflect.Field;

/**
 * Puts a bundled font in place of one of Typeface's default faces (SERIF, SANS_SERIF, MONOSPACE),
 * so views that ask for that face get the bundled one.
 */
public class TypefaceUtil {

    public static void overrideFont(Context context, String defaultFontName, String assetPath) {
        try {
            Typeface customFont = Typeface.createFromAsset(context.getAssets(), assetPath);
            Field field = Typeface.class.getDeclaredField(defaultFontName);
            field.setAccessible(true);
            field.set(null, customFont);
        } catch (Exception e) {
            // A missing asset or an unknown field name is only logged, and the default face stays
            // in place.
            MyLog.e("TypefaceUtil", "cannot replace " + defaultFontName + " with " + assetPath + ": " + e.getMessage());
        }
    }
}
