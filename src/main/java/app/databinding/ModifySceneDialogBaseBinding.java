/*
 * Abstract binding for the modify-scene dialog layout. It holds the scene name text, a divider and
 * a bottom layout, plus five action rows that each have a container, an icon and a label. It also
 * holds the ClickProxy and MainViewModel variables. The constructor only stores the views it is
 * given. ModifySceneDialogBinding looks those views up and implements the two setters, which there
 * also set dirty bits and request a rebind. The views are final for the binding's lifetime, while
 * the two variables start null and change only through the setters.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valmelor.colbor.ui.dialog.ModifySceneDialog;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class ModifySceneDialogBaseBinding extends ViewDataBinding {
    public final LinearLayoutCompat bottomLayout;
    public final AppCompatImageView createConfigIcon;
    /**
     * The subclass's onClick reads this when a row is tapped; while it is null, taps do nothing.
     */
    public com.valmelor.colbor.ui.dialog.ModifySceneDialog.ClickProxy mClickProxy;
    /**
     * Supplies the main page LiveData whose current scene gives the dialog's title text.
     */
    public MainViewModel mViewModel;
    public final AppCompatTextView createConfigText;
    public final ConstraintLayout createConfigLayout;
    public final AppCompatImageView deleteSceneIcon;
    public final AppCompatTextView deleteSceneText;
    public final ConstraintLayout deleteSceneLayout;
    public final AppCompatImageView renameSceneIcon;
    public final AppCompatTextView renameSceneText;
    public final ConstraintLayout renameSceneLayout;
    public final AppCompatTextView sceneNameText;
    public final AppCompatImageView shareSceneIcon;
    public final AppCompatTextView shareSceneText;
    public final ConstraintLayout shareSceneLayout;
    public final AppCompatImageView syncNfcIcon;
    public final AppCompatTextView syncNfcText;
    public final ConstraintLayout syncNfcLayout;
    public final View viewLine;

    public abstract void setClickProxy(ModifySceneDialog.ClickProxy clickProxy);

    public abstract void setViewModel(MainViewModel mainViewModel);

    /**
     * Parameters arrive grouped by kind (row layouts, icons, bottom layout, texts, divider) rather
     * than in field order, so a caller must pass views in exactly this sequence. Swapping two
     * arguments of the same type would still compile but would bind the wrong view.
     */
    public ModifySceneDialogBaseBinding(Object dataBindingComponent, View root, int localFieldCount, 
                                         ConstraintLayout createConfigLayout, ConstraintLayout deleteSceneLayout, 
                                         ConstraintLayout renameSceneLayout, ConstraintLayout shareSceneLayout, 
                                         ConstraintLayout syncNfcLayout, AppCompatImageView createConfigIcon, 
                                         AppCompatImageView deleteSceneIcon, AppCompatImageView renameSceneIcon, 
                                         AppCompatImageView shareSceneIcon, AppCompatImageView syncNfcIcon,
                                         LinearLayoutCompat bottomLayout, AppCompatTextView createConfigText,
                                         AppCompatTextView deleteSceneText, AppCompatTextView renameSceneText,
                                         AppCompatTextView sceneNameText, AppCompatTextView shareSceneText,
                                         AppCompatTextView syncNfcText, View viewLine) {
        // localFieldCount sizes the superclass's slots for observed objects; the subclass passes 1
        // for the main page LiveData.
        super(dataBindingComponent, root, localFieldCount);
        this.createConfigLayout = createConfigLayout;
        this.deleteSceneLayout = deleteSceneLayout;
        this.renameSceneLayout = renameSceneLayout;
        this.shareSceneLayout = shareSceneLayout;
        this.syncNfcLayout = syncNfcLayout;
        this.createConfigIcon = createConfigIcon;
        this.deleteSceneIcon = deleteSceneIcon;
        this.renameSceneIcon = renameSceneIcon;
        this.shareSceneIcon = shareSceneIcon;
        this.syncNfcIcon = syncNfcIcon;
        this.bottomLayout = bottomLayout;
        this.createConfigText = createConfigText;
        this.deleteSceneText = deleteSceneText;
        this.renameSceneText = renameSceneText;
        this.sceneNameText = sceneNameText;
        this.shareSceneText = shareSceneText;
        this.syncNfcText = syncNfcText;
        this.viewLine = viewLine;
    }
}
