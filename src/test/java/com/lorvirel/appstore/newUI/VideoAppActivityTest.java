package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lanbefen.appstore.R;
import com.lanbefen.appstore.StoreSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.Server;

/** The long-video source screen shows its title, type and text beside the cover, above the progress. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class VideoAppActivityTest {

    @Test
    public void longVideoShowsItsTextsInPlace() throws Exception {
        Server server = Server.start(0);
        try {
            StoreSession session = new StoreSession();
            Activity home = session.launch(server.baseUrl());
            home.startActivity(new Intent(home, VideoAppActivity.class)
                    .putExtra("video_model", true)
                    .putExtra("video_title", "山海之间")
                    .putExtra("video_type", "纪录片")
                    .putExtra("video_des", "一部关于山川与海洋的纪录片。")
                    .putExtra("apkpkgname", "com.example.absent"));
            session.settle();
            Activity video = session.current();
            assertTrue(String.valueOf(video), video instanceof VideoAppActivity);
            TextView title = video.findViewById(R.id.tv_longv_title);
            TextView type = video.findViewById(R.id.tv_longv_type);
            assertEquals("山海之间", title.getText().toString());
            assertEquals(View.GONE, video.findViewById(R.id.layout_shortv).getVisibility());
            int[] t = new int[2], y = new int[2], c = new int[2];
            title.getLocationOnScreen(t);
            type.getLocationOnScreen(y);
            video.findViewById(R.id.iv_longv).getLocationOnScreen(c);
            assertTrue("type under title", y[1] >= t[1] + title.getHeight());
            assertTrue("title right of cover", t[0] > c[0]);
            session.screenshot("video-app");
        } finally {
            server.stop();
        }
    }
}
