package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.widget.TextView;

import com.lanbefen.appstore.R;
import com.lorvirel.widget.clean.ClearDetailItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The cleaner: the APK files it finds on the storage are counted and deleted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CleanActivityTest {

    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Test
    public void apkFilesFoundOnTheStorageAreCountedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File storage = Environment.getExternalStorageDirectory();
        File first = write(new File(storage, "Download/old-game.apk"), 3000);
        File second = write(new File(storage, "backup/apps/tool.apk"), 1096);
        File other = write(new File(storage, "Download/notes.txt"), 500);

        CleanActivity activity = Robolectric.buildActivity(CleanActivity.class).setup().get();
        // The five lines run one after another, each a second after the one before.
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(50);
        }
        assertTrue("the cleaner did not finish", ShadowDialog.getLatestDialog() != null);

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(other.exists());
        ClearDetailItemView apkLine = activity.findViewById(R.id.view2);
        TextView status = (TextView) apkLine.getChildAt(1);
        assertEquals("已清理 " + Formatter.formatShortFileSize(activity, 4096), status.getText().toString());
    }
}
