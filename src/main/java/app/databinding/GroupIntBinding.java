/*
 * Binds a group-intensity layout to a MainViewModel and to click and long-click proxies. Six
 * LiveData values from the view model are observed in local slots 0 to 5, and a change in a slot
 * sets dirty bit 1<<slot; the setters set 0x40, 0x80 and 0x100, and invalidateAll sets 0x200.
 * executeBindings takes and clears the flags and re-reads only the LiveData whose bits are set. It
 * derives the title, intensity texts, option index and visibilities, and writes each view under
 * the mask of its inputs. The prev and next button listeners call back into onClick and
 * onLongClick, which forward to the proxies.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.res.StringResources;
import app.res.ViewIds;
import callback.BindingClickListener;
import callback.OnLongClickListener;
import com.valmelor.colbor.model.GroupModel;
import com.valmelor.colbor.model.MainPageModel;
import com.valmelor.colbor.model.SceneModel;
import com.valmelor.colbor.ui.fragment.GroupIntFragment;
import com.valmelor.colbor.ui.widget.OperationBoardView;
import com.valmelor.colbor.ui.widget.RulerView;
import com.valmelor.colbor.ui.widget.WithoutConflictLinearLayout;
import com.valmelor.colbor.viewmodel.MainViewModel;

import java.util.List;

public class GroupIntBinding extends GroupIntFragmentBinding implements BindingClickListener.ClickHandler, OnLongClickListener.LongClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The layout ids of views with no bindings map to slots 10 to 13. Slots 0 to 9 are the bound
     * views, with slot 0 as the root, and the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayoutCompat rootLayout;
    public final View.OnClickListener allOnClickListener;
    public final View.OnLongClickListener allOnLongClickListener;
    public final View.OnClickListener allOffClickListener;
    public final View.OnLongClickListener allOffLongClickListener;
    /**
     * All bits are set at first so hasPendingBindings is true until the first pass; invalidateAll
     * then narrows this to 0x200.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.srl_fixtures, 10);
        sViewsWithIds.put(ViewIds.rv_fixtures, 11);
        sViewsWithIds.put(ViewIds.rulerView, 12);
        sViewsWithIds.put(ViewIds.appCompatImageView2, 13);
    }

    public GroupIntBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public GroupIntBinding(DataBindingComponent bindingComponent, View root, Object[] _bindings) {
        // The local field count of 6 matches slots 0 to 5, which onFieldChange and
        // updateLiveDataRegistration use.
        super(bindingComponent, root, 6
                , (OperationBoardView) _bindings[3]
                , (AppCompatImageView) _bindings[13]
                , (AppCompatImageButton) _bindings[4]
                , (AppCompatImageButton) _bindings[9]
                , (LinearLayoutCompat) _bindings[1]
                , (WithoutConflictLinearLayout) _bindings[2]
                , (LinearLayoutCompat) _bindings[8]
                , (RulerView) _bindings[12]
                , (RecyclerView) _bindings[11]
                , (SwipeRefreshLayout) _bindings[10]
                , (AppCompatTextView) _bindings[7]
                , (AppCompatTextView) _bindings[5]
                , (AppCompatTextView) _bindings[6]);
        this.operationBoard.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.toolbarLayout.setTag(null);
        this.groupListLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.rootLayout = (LinearLayoutCompat) _bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.valueView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        allOnClickListener = new BindingClickListener(this, 3);
        allOnLongClickListener = new OnLongClickListener(this, 4);
        allOffClickListener = new BindingClickListener(this, 1);
        allOffLongClickListener = new OnLongClickListener(this, 2);
        // The four listeners are built before this call so the first pass, which carries bit
        // 0x200, can attach them. Source ids 1 and 2 are the off click and long click, and 3 and 4
        // are the on ones.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x200 is part of every mask that guards a view update, and it is the only bit that
            // attaches the button listeners, so a full invalidation redraws everything.
            mDirtyFlags = 512L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots map to bits as follows: 0 group board index 0x1, 1 board index 0x2, 2 on/off state
        // 0x4, 3 bottom console 0x8, 4 list position 0x10, 5 intensity 0x20. A true return makes
        // ViewDataBinding request a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGroupOperationBoardIndex((LiveData) object, fieldId);
            case 1 :
                return onChangeOperationBoardIndex((LiveData) object, fieldId);
            case 2 :
                return onChangeAllGroupOnOffMachineState((LiveData) object, fieldId);
            case 3 :
                return onChangeShowBottomConsole((LiveData) object, fieldId);
            case 4 :
                return onChangeGroupListItemPosition((LiveData) object, fieldId);
            case 5 :
                return onChangeAllGroupInt((LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGroupOperationBoardIndex(LiveData object, int fieldId) {
        // LiveData changes arrive with fieldId 0, so any other id is ignored and reports no
        // change. The five handlers below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOperationBoardIndex(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAllGroupOnOffMachineState(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeShowBottomConsole(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeGroupListItemPosition(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeAllGroupInt(LiveData object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickProxy(GroupIntFragment.ClickProxy clickProxy) {
        this.clickProxy = clickProxy;
        synchronized (this) {
            // No mask in executeBindings includes 0x80 or 0x40, so setting a proxy changes no
            // view. The listeners read the proxy fields at event time, so a new proxy takes effect
            // on the next click.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLongClickProxy(GroupIntFragment.LongClickProxy longClickProxy) {
        this.longClickProxy = longClickProxy;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setMainViewModel(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
        synchronized (this) {
            // 0x100 sits in every LiveData mask, so a new view model makes the next pass re-read
            // and re-register all six LiveData.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during the pass trigger another pass
            // rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MainViewModel mainViewModel = this.mainViewModel;
        boolean groupOperationSelected;
        int operationOption;
        int onStateVisibility;
        int offStateVisibility;
        String allGroupIntText;
        String intensityText;
        int bottomConsoleVisibility;
        // 0x33f covers the six LiveData bits plus 0x100 and 0x200. When none of them is set, every
        // derived value keeps its placeholder and no view it feeds is written.
        if ((dirtyFlags & 0x33fL) != 0L) {
            if ((dirtyFlags & 0x311L) != 0L) {
                LiveData groupOperationBoardIndex;
                if (mainViewModel != null) {
                    groupOperationBoardIndex = mainViewModel.getGroupOperationBoardIndex();
                } else {
                    groupOperationBoardIndex = null;
                }
                // Re-registering on each pass moves the slot 0 observer to whatever LiveData the
                // view model now returns; with a null view model the slot is left without a
                // LiveData.
                updateLiveDataRegistration(0, groupOperationBoardIndex);
                // Selected only when the value is exactly 1, since a null LiveData or value
                // unboxes to 0. The local bit 0x10000 (not selected) makes the pass look up the
                // scene's group list below.
                groupOperationSelected = safeUnbox(groupOperationBoardIndex != null
                        ? (Integer) groupOperationBoardIndex.getValue() : null) == 1;
                if ((dirtyFlags & 0x311L) != 0L) {
                    if (groupOperationSelected) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                groupOperationSelected = false;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                LiveData operationBoardIndex;
                if (mainViewModel != null) {
                    operationBoardIndex = mainViewModel.getOperationBoardIndex();
                } else {
                    operationBoardIndex = null;
                }
                updateLiveDataRegistration(1, operationBoardIndex);
                // A missing index unboxes to 0, which is then passed to setOption.
                operationOption = safeUnbox(operationBoardIndex != null
                        ? (Integer) operationBoardIndex.getValue() : null);
            } else {
                operationOption = 0;
            }
            // Stays GONE unless showBottomConsole holds true. The 0 placeholders in the else
            // branches are never written, because each view update tests the same mask as its
            // read.
            bottomConsoleVisibility = View.GONE;
            if ((dirtyFlags & 0x304L) != 0L) {
                LiveData allGroupOnOffMachineState;
                if (mainViewModel != null) {
                    allGroupOnOffMachineState = mainViewModel.getAllGroupOnOffMachineState();
                } else {
                    allGroupOnOffMachineState = null;
                }
                updateLiveDataRegistration(2, allGroupOnOffMachineState);
                boolean allGroupOn = safeUnbox(allGroupOnOffMachineState != null
                        ? (Boolean) allGroupOnOffMachineState.getValue() : null);
                if ((dirtyFlags & 0x304L) != 0L) {
                    dirtyFlags |= allGroupOn ? 0x88000L : 0x44000L;
                }
                // A true on/off state shows groupListLayout and hides footerLayout; false or null
                // does the reverse.
                onStateVisibility = allGroupOn ? View.VISIBLE : View.GONE;
                offStateVisibility = allGroupOn ? View.GONE : View.VISIBLE;
            } else {
                offStateVisibility = 0;
                onStateVisibility = 0;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                LiveData showBottomConsole;
                if (mainViewModel != null) {
                    showBottomConsole = mainViewModel.isShowBottomConsole();
                } else {
                    showBottomConsole = null;
                }
                updateLiveDataRegistration(3, showBottomConsole);
                boolean bottomConsoleShown = safeUnbox(showBottomConsole != null
                        ? (Boolean) showBottomConsole.getValue() : null);
                if ((dirtyFlags & 0x308L) != 0L) {
                    dirtyFlags |= bottomConsoleShown ? 0x800L : 0x400L;
                }
                if (bottomConsoleShown) {
                    bottomConsoleVisibility = View.VISIBLE;
                }
            } else {
                bottomConsoleVisibility = 0;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                LiveData allGroupInt;
                if (mainViewModel != null) {
                    allGroupInt = mainViewModel.getAllGroupInt();
                } else {
                    allGroupInt = null;
                }
                updateLiveDataRegistration(5, allGroupInt);
                Integer allGroupIntValue;
                if (allGroupInt != null) {
                    allGroupIntValue = (Integer) allGroupInt.getValue();
                } else {
                    allGroupIntValue = null;
                }
                // String concatenation turns a null value into the text null. With 75, the
                // subtitle shows 75 and valueView shows the intensity label, a space, 75 and a
                // percent sign.
                allGroupIntText = "" + allGroupIntValue;
                String intensityLabel = valueView.getResources().getString(StringResources.intensity) + " " + allGroupIntValue;
                intensityText = intensityLabel + "%";
            } else {
                intensityText = null;
                allGroupIntText = null;
            }
        } else {
            intensityText = null;
            allGroupIntText = null;
            operationOption = 0;
            offStateVisibility = 0;
            onStateVisibility = 0;
            groupOperationSelected = false;
            bottomConsoleVisibility = 0;
        }
        MainPageModel mainPageModelValue;
        SceneModel currentScene;
        List<GroupModel> groupList;
        boolean showAllGroups;
        // Reached only when group operation is not selected. Each step of the model, scene and
        // list chain is null-checked, and a null or empty list makes the title show all groups.
        if ((dirtyFlags & 0x10000L) != 0L) {
            if (mainViewModel != null) {
                mainPageModelValue = mainViewModel.getMainPageModelValue();
            } else {
                mainPageModelValue = null;
            }
            if (mainPageModelValue != null) {
                currentScene = mainPageModelValue.getCurrentScene();
            } else {
                currentScene = null;
            }
            if (currentScene != null) {
                groupList = currentScene.getGroupList();
            } else {
                groupList = null;
            }
            showAllGroups = groupList == null || groupList.size() == 0;
        } else {
            mainPageModelValue = null;
            currentScene = null;
            groupList = null;
            showAllGroups = false;
        }
        // the title reads "all groups" when group operation is selected or the scene has no groups
        if ((dirtyFlags & 0x311L) != 0L) {
            if (groupOperationSelected) {
                showAllGroups = true;
            }
            // Local bit 0x1000 marks that a single group's name is needed, and 0x2000 that the
            // all-groups string is used.
            if ((dirtyFlags & 0x311L) != 0L) {
                if (showAllGroups) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        } else {
            showAllGroups = false;
        }
        String groupName;
        if ((dirtyFlags & 0x1000L) != 0L) {
            LiveData groupListItemPosition;
            if (mainViewModel != null) {
                // This path runs only when showAllGroups is false, which requires the not-selected
                // branch above to have found a non-empty group list.
                mainPageModelValue = mainViewModel.getMainPageModelValue();
                groupListItemPosition = mainViewModel.getGroupListItemPosition();
            } else {
                groupListItemPosition = null;
            }
            updateLiveDataRegistration(4, groupListItemPosition);
            if (mainPageModelValue != null) {
                currentScene = mainPageModelValue.getCurrentScene();
            }
            Integer groupListItemPositionValue = groupListItemPosition != null
                    ? (Integer) groupListItemPosition.getValue() : null;
            if (currentScene != null) {
                groupList = currentScene.getGroupList();
            }
            // A null position unboxes to 0. The position must lie inside the list, since List.get
            // throws for an out-of-range index; with three groups, position 2 picks the third
            // group's name.
            int groupIndex = safeUnbox(groupListItemPositionValue);
            GroupModel group;
            if (groupList != null) {
                group = groupList.get(groupIndex);
            } else {
                group = null;
            }
            if (group != null) {
                groupName = group.getGroupName();
            } else {
                groupName = null;
            }
        } else {
            groupName = null;
        }
        // Not written when 0x311 is clear, and a missing group gives a null name.
        String titleText = (dirtyFlags & 0x311L) != 0L
                ? showAllGroups ? titleView.getResources().getString(StringResources.allGroups) : groupName
                : null;
        if ((dirtyFlags & 0x302L) != 0L) {
            operationBoard.setOption(operationOption);
        }
        // Listeners are attached only on passes that carry 0x200; LiveData changes leave them in
        // place.
        if ((dirtyFlags & 0x200L) != 0L) {
            prevButton.setOnClickListener(allOffClickListener);
            prevButton.setOnLongClickListener(allOffLongClickListener);
            nextButton.setOnClickListener(allOnClickListener);
            nextButton.setOnLongClickListener(allOnLongClickListener);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            toolbarLayout.setVisibility(bottomConsoleVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            groupListLayout.setVisibility(onStateVisibility);
            footerLayout.setVisibility(offStateVisibility);
        }
        if ((dirtyFlags & 0x311L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleView, titleText);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(valueView, intensityText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, allGroupIntText);
        }
    }
    @Override
    public final boolean onLongClick(int sourceId, View view) {
        switch(sourceId) {
            case 2 : {
                GroupIntFragment.LongClickProxy longClickProxy = this.longClickProxy;
                return longClickProxy != null ? longClickProxy.allGroupOnOffMachine(view, false) : false;
            }
            case 4 : {
                GroupIntFragment.LongClickProxy longClickProxy = this.longClickProxy;
                return longClickProxy != null ? longClickProxy.allGroupOnOffMachine(view, true) : false;
            }
        }
        return false;
    }
    @Override
    public final void onClick(int sourceId, View view) {
        switch(sourceId) {
            case 1 : {
                GroupIntFragment.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.allGroupOnOffMachine(false);
                }
                break;
            }
            case 3 : {
                GroupIntFragment.ClickProxy clickProxy = this.clickProxy;
                if (clickProxy != null) {
                    clickProxy.allGroupOnOffMachine(true);
                }
                break;
            }
        }
    }
}
