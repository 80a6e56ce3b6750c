package com.unity3d.player;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The activity's own jobs: launch, lifecycle relay, back and exit, touch relay, BitmapConvert. */
@RunWith(RobolectricTestRunner.class)
public class ZeusSdkActivityTest {

    /** The log lines of one stand-in, one per line. */
    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    static ActivityController<ZeusSdkActivity> launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(ZeusSdkActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ZeusSdkActivity.class, intent).setup();
    }

    @Before
    public void clearInstance() {
        ZeusSdkActivity.Instance = null;
    }

    @Test
    public void launchPublishesFirstInstanceAsksStoragePermissionAndInitsPlatform() {
        ZeusSdkActivity first = launch().get();
        ZeusSdkActivity second = launch().get();
        assertSame(first, ZeusSdkActivity.Instance);
        String permission = "addPermission[" + Manifest.permission.WRITE_EXTERNAL_STORAGE + "]";
        assertEquals(permission + "\ninit[" + first + "]\n" + permission + "\ninit[" + second + "]", log("ZeusPlatform"));
        assertSame(first.mUnityPlayer, ((ViewGroup) first.findViewById(android.R.id.content)).getChildAt(0));

        ShadowLog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ZeusSdkActivity granted = launch().get();
        assertEquals("init[" + granted + "]", log("ZeusPlatform"));
    }

    @Test
    public void lifecycleCallbacksReachPlatform() {
        ActivityController<ZeusSdkActivity> controller = launch();
        Intent intent = new Intent("next");
        Configuration configuration = new Configuration();
        controller.pause().stop().restart().resume().newIntent(intent);
        controller.get().onActivityResult(1, 2, intent);
        controller.get().onConfigurationChanged(configuration);
        controller.get().onRequestPermissionsResult(3, new String[] {"p"}, new int[] {0});
        controller.pause().stop().destroy();
        assertEquals(String.join("\n", "onStart[]", "onResume[]", "onPause[]", "onStop[]", "onRestart[]",
                "onStart[]", "onResume[]", "onNewIntent[" + intent + "]",
                "onActivityResult[1, 2, " + intent + "]", "onConfigurationChanged[" + configuration + "]",
                "onRequestPermissionsResult[3, [p], [0]]", "onPause[]", "onStop[]", "onDestroy[]"), log("Lifecycle"));
    }

    @Test
    public void backPressAndExitGameGoToAdSdkFirstThenPlatformExit() {
        ZeusSdkActivity activity = launch().get();
        ShadowLog.reset();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals("onBackPressed[]\nonBackPressed[]", log("AresAdSdk"));
        assertEquals("exitGame[]", log("ZeusPlatform"));

        ShadowLog.reset();
        activity.ExitGame();
        assertEquals("onBackPressed[]", log("AresAdSdk"));
        assertEquals("exitGame[]", log("ZeusPlatform"));
    }

    @Test
    public void touchReachesAdSdkThenEngineView() {
        ZeusSdkActivity activity = launch().get();
        boolean[] engineTouched = {false};
        activity.mUnityPlayer.setOnTouchListener((view, event) -> engineTouched[0] = true);
        long now = SystemClock.uptimeMillis();
        assertTrue(activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0)));
        assertEquals("dispatchTouchEvent[0]", log("AresAdSdk"));
        assertTrue(engineTouched[0]);
    }

    @Test
    public void bitmapConvertGivesPngBytes() {
        byte[] png = launch().get().BitmapConvert(Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888));
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(png, 4));
        Bitmap decoded = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertEquals(3, decoded.getWidth());
        assertEquals(2, decoded.getHeight());
    }
}
