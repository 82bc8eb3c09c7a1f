/*
 * Inflates the HSI dialog's data binding in a started activity and binds a fresh view model plus a
 * click proxy that records its calls. Each round changes the view model, then drains the main
 * looper before checking, since bound views update only after pending bindings run there. The page
 * value decides which included control is visible, while the hue label follows the hue on either
 * page.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valmelor.colbor.ui.dialog.EffectHsiDialog;
import com.valmelor.colbor.viewmodel.EffectHsiDialogViewModel;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The HSI dialog's binding, inflated through DataBindingUtil with its three included pages, shows
 * the page and hue its view model holds, follows their changes, and hands tab clicks to its proxy.
 */
@RunWith(RobolectricTestRunner.class)
public class EffectHsiDialogBindingTest {

    @Test
    public void followsTheViewModelAndForwardsClicks() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        EffectHsiDialogBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), LayoutIds.dialog_effect_hsi, null, false);
        EffectHsiDialogViewModel viewModel = new EffectHsiDialogViewModel();
        List<String> clicks = new ArrayList<>();
        // A binding observes LiveData only when it has a lifecycle owner; without this the later
        // view model changes would not reach the views.
        binding.setLifecycleOwner(activity);
        binding.setEffectHsiViewModel(viewModel);
        // ClickProxy is an inner class, so it needs an enclosing dialog instance; only the
        // circle-page callback is overridden and recorded.
        binding.setClickProxy(new EffectHsiDialog().new ClickProxy() {
            @Override
            public void switchColorCirclePage() {
                clicks.add("circle");
            }
        });
        viewModel.setHue(120);
        shadowOf(Looper.getMainLooper()).idle();

        // No page was set yet, so the view model's starting page is expected to show the hue
        // control and hide the intensity one.
        assertEquals(View.VISIBLE, binding.hueControl.getRoot().getVisibility());
        assertEquals(View.GONE, binding.intensityControl.getRoot().getVisibility());
        String hue = activity.getString(StringResources.hue);
        assertEquals(hue + " 120", binding.hueControl.labelSecond.getText().toString());

        viewModel.setSwitchPickColorPage(1);
        viewModel.setHue(200);
        shadowOf(Looper.getMainLooper()).idle();

        // Page 1 swaps the two controls; the hidden hue label still follows the hue, now 200.
        assertEquals(View.GONE, binding.hueControl.getRoot().getVisibility());
        assertEquals(View.VISIBLE, binding.intensityControl.getRoot().getVisibility());
        assertEquals(hue + " 200", binding.hueControl.labelSecond.getText().toString());

        binding.helpIcon.performClick();
        // Exactly one recorded entry: the help icon's click reached switchColorCirclePage once.
        assertEquals(List.of("circle"), clicks);
    }
}
