package app.databinding;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.LayoutIds;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of LayoutIds inflates; each bound one gets its binding, which finds every view it
 * declares, in its own layout and in the layouts it includes.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesWithItsBinding() throws Exception {
        // An activity, since the layouts with a NavHostFragment need a FragmentManager.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        ViewGroup parent = new FrameLayout(activity);
        List<String> failures = new ArrayList<>();
        for (Field layout : LayoutIds.class.getFields()) {
            int id = layout.getInt(null);
            String name = layout.getName();
            try {
                if (id == LayoutIds.recyclerview_loading_view) {
                    // the one layout without a binding (the scan lists' state view)
                    assertNotNull(inflater.inflate(id, parent, false));
                    continue;
                }
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
                if (binding == null) {
                    failures.add(name + ": no binding");
                } else {
                    collectMissingViews(binding, name, failures);
                }
            } catch (RuntimeException e) {
                failures.add(name + ": " + e);
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
    }

    /** Adds each view field, and each included binding, that the binding did not find. */
    private static void collectMissingViews(ViewDataBinding binding, String path, List<String> failures)
            throws IllegalAccessException {
        for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                boolean view = View.class.isAssignableFrom(field.getType());
                boolean included = ViewDataBinding.class.isAssignableFrom(field.getType());
                if (Modifier.isStatic(field.getModifiers()) || !(view || included)) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(binding);
                if (value == null) {
                    failures.add(path + "." + field.getName() + " not found");
                } else if (included) {
                    collectMissingViews((ViewDataBinding) value, path + "." + field.getName(), failures);
                }
            }
        }
    }
}
