/*
 * Abstract base for the gel fragment binding. It holds fourteen view references and two view-model
 * fields, and a concrete subclass must implement the two setters that store and apply
 * `GelFragmentViewModel` and `MainViewModel`.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valmelor.colbor.ui.widget.GelView;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictImageView;
import com.valmelor.colbor.ui.widget.WithoutConflictRecyclerView;
import com.valmelor.colbor.viewmodel.GelFragmentViewModel;
import com.valmelor.colbor.viewmodel.MainViewModel;

public abstract class FragmentGelBinding extends ViewDataBinding {
    public final AppCompatImageView firstImage;
    public final AppCompatTextView firstLabel;
    public final AppCompatImageView secondImage;
    public final AppCompatTextView secondLabel;
    public final AppCompatImageView thirdImage;
    public GelFragmentViewModel mGelViewModel;
    public final GelView gelView;
    public final AppCompatImageButton closeButton;
    public final WithoutConflictImageView previewImage;
    public final LinearLayoutCompat containerLayout;
    public final OperationBoardView operationBoardView;
    public final RulerView rulerView;
    public final RecyclerView recyclerView;
    public final WithoutConflictRecyclerView fixturesRecyclerView;
    public final View divider;
    public MainViewModel mViewModel;

    /**
     * Arguments are positional, and their order differs from the field order: `secondImage` comes
     * before `firstImage`, and `secondLabel` before `firstLabel`. A subclass must pass views in
     * exactly this sequence, or fields end up holding the wrong views of matching type.
     */
    public FragmentGelBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView secondImage, AppCompatImageView firstImage, GelView gelView, AppCompatImageView thirdImage, AppCompatImageButton closeButton, WithoutConflictImageView previewImage, LinearLayoutCompat containerLayout, OperationBoardView operationBoardView, RulerView rulerView, RecyclerView recyclerView, WithoutConflictRecyclerView fixturesRecyclerView, AppCompatTextView secondLabel, AppCompatTextView firstLabel, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.thirdImage = thirdImage;
        this.firstImage = firstImage;
        this.gelView = gelView;
        this.secondImage = secondImage;
        this.closeButton = closeButton;
        this.previewImage = previewImage;
        this.containerLayout = containerLayout;
        this.operationBoardView = operationBoardView;
        this.rulerView = rulerView;
        this.recyclerView = recyclerView;
        this.fixturesRecyclerView = fixturesRecyclerView;
        this.secondLabel = secondLabel;
        this.firstLabel = firstLabel;
        this.divider = divider;
    }

    public abstract void setGelViewModel(GelFragmentViewModel gelFragmentViewModel);

    public abstract void setMainViewModel(MainViewModel mainViewModel);
}
