package com.lorvirel.appstore.newUI;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.lorvirel.appstore.newUI.webInterface.WebViewPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/** The web page and its JS bridge webview_package, which tells the page whether an app is installed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class WebViewActivityTest {

    @Test
    public void packageBridgeAnswersForAnInstalledAndAMissingPackage() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(notes);

        String url = "http://127.0.0.1:1/doc/page.html";
        Intent intent = new Intent(app, WebViewActivity.class)
                .putExtra("url", url)
                .putExtra("channel", "com.lanbefen.appstore");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWebView web = shadowOf(activity.getWebView());
        assertEquals(url, web.getLastLoadedUrl());
        assertNotNull(web.getJavascriptInterface("webview_login"));

        WebViewPackage bridge = (WebViewPackage) web.getJavascriptInterface("webview_package");
        bridge.isPackageInstall("com.example.notes");
        assertEquals("javascript:setPackageInstall('true');", web.getLastLoadedUrl());
        bridge.isPackageInstall("com.example.missing");
        assertEquals("javascript:setPackageInstall('false');", web.getLastLoadedUrl());
    }
}
