/*
 * Binds a LinearLayout root holding thirteen views found by id. mapBindings fills a fourteen-slot
 * array from the id map. The private constructor reorders those slots into the superclass
 * parameter order, then tags the root and requests a rebind. No variables or observed fields
 * exist, so a binding pass only clears the dirty flag and sets no text. Queue numbers, waiting
 * figures and update times must be written through the public fields by other code.
 */
package com.welnozo.hosplatform.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welnozo.hosplatform.R;

public class ItemQueueBindingImpl extends ItemQueueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers come from these put calls, rlTopQueue 1 through tvQLastUpdate 13; slot 0 is
        // the root.
        sViewsWithIds.put(R.id.rlTopQueue, 1);
        sViewsWithIds.put(R.id.tvTitleQueue, 2);
        sViewsWithIds.put(R.id.tvDesc, 3);
        sViewsWithIds.put(R.id.imgCheckInQueue, 4);
        sViewsWithIds.put(R.id.llBottomQueue, 5);
        sViewsWithIds.put(R.id.lblQueueNo, 6);
        sViewsWithIds.put(R.id.tvQueueNo, 7);
        sViewsWithIds.put(R.id.lblCurrentQueueNo, 8);
        sViewsWithIds.put(R.id.tvCurrentQueueNo, 9);
        sViewsWithIds.put(R.id.lblWaiting, 10);
        sViewsWithIds.put(R.id.tvWaiting, 11);
        sViewsWithIds.put(R.id.tvDoctor, 12);
        sViewsWithIds.put(R.id.tvQLastUpdate, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemQueueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 14 is the root plus the thirteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemQueueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parameters: imgCheckInQueue takes slot 4,
        // lblCurrentQueueNo slot 8 and lblQueueNo slot 6. Adding an id means updating both the map
        // above and this list, or a cast fails or the wrong view lands in a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 with a rebind scheduled, so hasPendingBindings is true until the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True for any id, and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only marks the binding clean; the views are left as they are.
            mDirtyFlags = 0;
        }
    }

    /**
     * The constructor's invalidateAll replaces this value with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
