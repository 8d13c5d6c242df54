// A plain stand-in for CircleDialog's ImageLoadEngine: loads an ad picture into its view.
package com.mylhyl.circledialog.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoadEngine {
    void loadImage(Context context, ImageView view, String url);
}
