/*
 * Holds typed references to the views of a settings screen: an app bar and toolbar, and two switch
 * rows for a developer environment and for syncing all devices to NFC. It also holds text entries
 * for language, support, privacy policy, download link, update checks and about. It declares no
 * variables or setters, so a subclass only has to find these views, pass them to the constructor
 * and supply the binding methods ViewDataBinding leaves abstract.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.materialswitch.MaterialSwitch;

public abstract class SettingBinding extends ViewDataBinding {

    /**
     * Arguments go by position, and several share a type: three ConstraintLayouts, two
     * MaterialSwitches and six AppCompatTextViews. A swap among them compiles but binds the wrong
     * view.
     */
    public SettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , androidx.constraintlayout.widget.ConstraintLayout llDeveloperEnvironment
        , androidx.constraintlayout.widget.ConstraintLayout llSyncAllDevicesToNfc
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , com.google.android.material.materialswitch.MaterialSwitch switchDeveloperEnvironment
        , com.google.android.material.materialswitch.MaterialSwitch switchSyncAllDevicesToNfc
        , com.google.android.material.appbar.MaterialToolbar toolbar
        , androidx.appcompat.widget.AppCompatTextView tvAbout
        , androidx.appcompat.widget.AppCompatTextView tvCheckForUpdate
        , androidx.appcompat.widget.AppCompatTextView tvDownloadLink
        , androidx.appcompat.widget.AppCompatTextView tvLanguage
        , androidx.appcompat.widget.AppCompatTextView tvPrivacyPolicy
        , androidx.appcompat.widget.AppCompatTextView tvSupport
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.llDeveloperEnvironment = llDeveloperEnvironment;
        this.llSyncAllDevicesToNfc = llSyncAllDevicesToNfc;
        this.rootLayout = rootLayout;
        this.switchDeveloperEnvironment = switchDeveloperEnvironment;
        this.switchSyncAllDevicesToNfc = switchSyncAllDevicesToNfc;
        this.toolbar = toolbar;
        this.tvAbout = tvAbout;
        this.tvCheckForUpdate = tvCheckForUpdate;
        this.tvDownloadLink = tvDownloadLink;
        this.tvLanguage = tvLanguage;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSupport = tvSupport;
    }

    /**
     * All fields are final and non-null, so each must be given a real view at construction; none
     * can be set later.
     */
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ConstraintLayout llDeveloperEnvironment;
    @NonNull
    public final ConstraintLayout llSyncAllDevicesToNfc;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final MaterialSwitch switchDeveloperEnvironment;
    @NonNull
    public final MaterialSwitch switchSyncAllDevicesToNfc;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final AppCompatTextView tvAbout;
    @NonNull
    public final AppCompatTextView tvCheckForUpdate;
    @NonNull
    public final AppCompatTextView tvDownloadLink;
    @NonNull
    public final AppCompatTextView tvLanguage;
    @NonNull
    public final AppCompatTextView tvPrivacyPolicy;
    @NonNull
    public final AppCompatTextView tvSupport;
}
