// A plain stand-in for the artplayer VideoView: the platform's own VideoView plays the video.
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;

public class VideoView extends android.widget.VideoView {
    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
