package com.lorvirel.appstore.widget.video.render;

import android.view.View;

/**
 * Shared sizing for the render views: fits the video's display aspect into the given space.
 * Aspect ratio 3 fills the space; the others keep the video's aspect.
 */
final class MeasureHelper {
    int videoWidth, videoHeight, sarNum, sarDen, rotation, aspectRatio;
    int measuredWidth, measuredHeight;

    void measure(int widthSpec, int heightSpec) {
        int vw = videoWidth, vh = videoHeight;
        if (rotation == 90 || rotation == 270) {
            int t = widthSpec; widthSpec = heightSpec; heightSpec = t;
        }
        int width = View.getDefaultSize(vw, widthSpec);
        int height = View.getDefaultSize(vh, heightSpec);
        if (vw > 0 && vh > 0 && aspectRatio != 3) {
            int maxW = View.MeasureSpec.getSize(widthSpec);
            int maxH = View.MeasureSpec.getSize(heightSpec);
            float ratio = vw * (sarNum > 0 && sarDen > 0 ? (float) sarNum / sarDen : 1f) / vh;
            if (maxW > 0 && maxH > 0) {
                if (maxW > maxH * ratio) {
                    width = (int) (maxH * ratio);
                    height = maxH;
                } else {
                    width = maxW;
                    height = (int) (maxW / ratio);
                }
            }
        }
        measuredWidth = width;
        measuredHeight = height;
    }
}
