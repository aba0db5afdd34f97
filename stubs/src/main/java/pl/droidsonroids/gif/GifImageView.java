// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif), whose decoder is native-only:
// an ImageView (a GIF source shows its first frame, as the platform decodes it).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
