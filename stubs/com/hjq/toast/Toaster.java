// Stand-in for Toaster (com.hjq.toast), which Maven Central does not serve here.
// It shows platform Toasts.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows short toasts from any thread once init has been given the application. */
public final class Toaster {
    private static Application sApplication;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    /** Shows the text of a string resource. */
    public static void show(int id) {
        show(application().getString(id));
    }

    public static void show(CharSequence text) {
        Application application = application();
        Runnable toast = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    private static Application application() {
        if (sApplication == null) {
            throw new IllegalStateException("Toaster.init has not been called");
        }
        return sApplication;
    }
}
