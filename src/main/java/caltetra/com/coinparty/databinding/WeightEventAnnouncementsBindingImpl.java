/*
 * Implements the binding for weight_event_announcements, which has no variables or expressions to
 * evaluate. mapBindings walks the root and fills an array whose slots follow sViewsWithIds (iv at
 * 1, tv at 2), with the root at 0. The private constructor then hands those slots to the base
 * fields. Dirty tracking uses a single flag bit: invalidateAll sets it and executeBindings clears
 * it, always under this object's lock.
 */
package caltetra.com.coinparty.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import caltetra.com.coinparty.R;
import caltetra.com.coinparty.common.widget.MarqueeTextView;

public class WeightEventAnnouncementsBindingImpl extends WeightEventAnnouncementsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to binding array slots. Slot 0 is taken by the root, which is why the
        // array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv, 1);
        sViewsWithIds.put(R.id.tv, 2);
    }

    public WeightEventAnnouncementsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WeightEventAnnouncementsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (MarqueeTextView) bindings[2]
            , (FrameLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.viewNotify.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only dirty bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value, including the all-ones start value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field can ever request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; this only clears the flags so hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x1L. It is
     * read and written only while synchronized on this object.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
