/*
 * Exercises the settings screen and the screens it opens under Robolectric, which records started
 * intents instead of launching them. The start helper builds each recorded target from its intent,
 * so the test can look inside. Rows are checked by the texts or the loaded web address of the
 * screen they open. The language tests drive LanguageActivity and pass the intent it starts to the
 * running MainActivity controller through newIntent. The developer test swaps OkHttpUtil's
 * singleton by reflection for a recorder, before the main screen starts.
 */
package com.valmelor.colbor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;

import com.google.gson.JsonParser;
import com.valmelor.colbor.Harness;
import com.valmelor.colbor.utils.OkHttpUtil;
import com.valmelor.colbor.utils.SpUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.res.StringResources;
import app.res.ViewIds;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The settings screen, its rows, the language choice and the developer section. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Every test begins from Harness's reset state; only the developer test adds readyToScan.
     */
    @Before
    public void reset() throws Exception {
        Harness.reset();
    }

    @Test
    public void eachRowOpensItsScreen() {
        MainActivity main = Harness.startMain().get();
        main.mBinding.toolbarBinding.settingButton.performClick();
        SettingActivity setting = (SettingActivity) start(shadowOf(main).getNextStartedActivity());
        // Opened by a plain click, settings keeps the download link row hidden.
        assertEquals(View.GONE, setting.findViewById(ViewIds.tv_download_link).getVisibility());

        setting.findViewById(ViewIds.tv_language).performClick();
        assertTrue(Harness.texts(start(shadowOf(setting).getNextStartedActivity())).contains("Follow the system"));
        setting.findViewById(ViewIds.tv_privacy_policy).performClick();
        // The privacy and support rows each open a page whose WebView loads a fixed address,
        // compared with the last URL the shadow recorded.
        assertEquals("https://www.vendor.example/privacy", loadedUrl(start(shadowOf(setting).getNextStartedActivity())));
        setting.findViewById(ViewIds.tv_support).performClick();
        assertEquals("https://www.vendor.example/support", loadedUrl(start(shadowOf(setting).getNextStartedActivity())));
        setting.findViewById(ViewIds.tv_about).performClick();
        // The about row is checked only by the type of the activity it opens.
        assertTrue(start(shadowOf(setting).getNextStartedActivity()) instanceof AboutActivity);
    }

    @Test
    public void theWebPagesResumeAfterThePauseOfTheirScreen() {
        // Each page is paused after setup and its WebView must see onPause; resuming must then
        // reach the WebView's onResume, and the page's simple name labels a failure.
        for (Class<? extends Activity> page : List.of(PrivacyPolicyActivity.class, SupportActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(page).setup().pause();
            WebView web = findWebView(controller.get().getWindow().getDecorView());
            assertTrue(shadowOf(web).wasOnPauseCalled());
            controller.resume();
            assertTrue(page.getSimpleName(), shadowOf(web).wasOnResumeCalled());
        }
    }

    @Test
    public void theAboutScreenShowsTheAppsVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Passing all the screen texts as the message shows every text on screen if the version
        // line is missing.
        assertTrue(Harness.texts(about).toString(), Harness.texts(about).contains("Current version 1.0.0"));
    }

    @Test
    public void chineseRecreatesTheMainScreenAndSurvivesARestartAndAutoGoesBack() throws Exception {
        // Robolectric keeps no task stack: singleTask is what hands Save's intent to onNewIntent.
        ActivityController<MainActivity> main = Harness.startMain();
        // MainActivity must be declared singleTask, because saveLanguage relies on the new intent
        // reaching the existing activity.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK,
                main.get().getPackageManager().getActivityInfo(main.get().getComponentName(), 0).launchMode);
        // Keeping the first instance lets the test prove the language change recreated the screen,
        // since main.get() returns a different activity afterwards.
        MainActivity before = main.get();
        saveLanguage(main, ViewIds.rb_btn_language_zh);
        assertTrue(before != main.get());
        assertTrue(Harness.texts(main.get()).toString(), Harness.texts(main.get()).containsAll(List.of("灯具", "分组", "添加灯具")));

        // A new process starts with the system language in the application's resources.
        Resources resources = Harness.app().getResources();
        // The application's resources are set back to US English by hand; a new MainActivity still
        // shows Chinese, so the saved choice is applied at start rather than taken from the
        // resources.
        Configuration system = new Configuration(resources.getConfiguration());
        system.setLocale(Locale.US);
        resources.updateConfiguration(system, resources.getDisplayMetrics());
        assertTrue(Harness.texts(Harness.startMain().get()).contains("添加灯具"));

        // Choosing to follow the system brings back English, matching the US locale set just
        // above.
        saveLanguage(main, ViewIds.rb_btn_language_auto);
        assertTrue(Harness.texts(main.get()).toString(), Harness.texts(main.get()).containsAll(List.of("Fixtures", "Group", "Add fixtures")));
    }

    @Test
    public void savingWithoutANewChoiceLeavesTheLanguageScreenOpen() {
        // Nothing has been chosen since the screen opened, so Save neither finishes the screen nor
        // starts another one.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(ViewIds.btn_save_language).performClick();
        assertFalse(language.isFinishing());
        assertNull(shadowOf(language).getNextStartedActivity());
    }

    /** A user's long press on Settings opens one screen, the one with the developer switch. */
    @Test
    public void aLongPressOnSettingsOpensOnlyTheDeveloperSettings() {
        MainActivity main = Harness.startMain().get();
        View button = main.mBinding.toolbarBinding.settingButton;
        long down = SystemClock.uptimeMillis();
        // Down and up are dispatched with the long-press timeout plus 200 ms of idling in between,
        // so the press counts as a long press.
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        Harness.idle(ViewConfiguration.getLongPressTimeout() + 200);
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Harness.idle();
        // The first started intent asks for the developer section, and a second intent must not
        // exist, so the long press does not also fire the plain click.
        assertTrue(shadowOf(main).getNextStartedActivity().getBooleanExtra("DEVELOPER_ENVIRONMENT_VISIBLE", false));
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theDeveloperSwitchIsStoredAndAsksForTestFirmware() throws Exception {
        List<String> states = new ArrayList<>();
        // OkHttpUtil keeps its instance in the static field mInstance; replacing it sends
        // sendRequest calls to the recorder instead of the network.
        Field instance = OkHttpUtil.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, new OkHttpUtil() {
            @Override
            public void sendRequest(String url, RequestBody body, Callback callback) {
                // The body is a form whose first value is JSON, and the value recorded is
                // obj.state.
                String json = ((FormBody) body).value(0);
                states.add(JsonParser.parseString(json).getAsJsonObject().getAsJsonObject("obj").get("state").getAsString());
            }
        });
        Harness.readyToScan();
        MainActivity main = Harness.startMain().get();
        Harness.lightsReportNow(Harness.searchReport(0x0102, "1234", 20081, 2, 40, 4400));
        // With the switch off, one light's report sends exactly one request, with an empty state.
        assertEquals(List.of(""), states);

        main.mBinding.toolbarBinding.settingButton.performLongClick();
        SettingActivity setting = (SettingActivity) start(shadowOf(main).getNextStartedActivity());
        ((CompoundButton) setting.findViewById(ViewIds.sw_developer_environment)).setChecked(true);
        // Turning the switch on stores the flag at once and sends a second request with state
        // "test".
        assertTrue(SpUtil.getBoolean(setting, "sp_developer_environment", false));
        assertEquals(List.of("", "test"), states);

        // Without an NFC adapter the sync switch is only stored and the download link says so.
        ((CompoundButton) setting.findViewById(ViewIds.sw_sync_all_devices_to_nfc)).setChecked(true);
        // Without an NFC adapter, the sync switch is only stored, and tapping the download link
        // shows the not-available toast.
        assertTrue(SpUtil.getBoolean(setting, "sp_sync_all_devices_to_nfc", false));
        setting.findViewById(ViewIds.tv_download_link).performClick();
        assertEquals(setting.getString(StringResources.nfcIsNotAvailable), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Picks a language, presses Save and requires the screen to finish; the intent it started is
     * then delivered to the running MainActivity.
     */
    private static void saveLanguage(ActivityController<MainActivity> main, int button) {
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(button).performClick();
        language.findViewById(ViewIds.btn_save_language).performClick();
        assertTrue(language.isFinishing());
        main.newIntent(shadowOf(language).getNextStartedActivity());
        Harness.idle();
    }

    /**
     * Loads the intent's target class by name and runs it through setup, so rows can be checked in
     * the screen they open; an unknown class fails the test as an AssertionError.
     */
    private static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            Harness.idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static String loadedUrl(Activity activity) {
        return shadowOf(findWebView(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /**
     * Depth-first search of the view tree that returns the first WebView, or null if there is
     * none; for a view that is not a ViewGroup, the loop condition stops at once.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = findWebView(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
