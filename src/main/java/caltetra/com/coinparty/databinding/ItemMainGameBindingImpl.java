/*
 * Holds the views of the main game item layout and tracks whether a rebind is pending, with no
 * data expressions to apply. A static table gives each named view id a slot from 1 to 23. The
 * public constructor has mapBindings fill a 24-slot array from the inflated tree, with slot 0
 * taken by the root ConstraintLayout. The private constructor casts each slot to its view type and
 * hands it to ItemMainGameBinding, then marks the binding dirty. invalidateAll, hasPendingBindings
 * and executeBindings share mDirtyFlags under the object's lock, so pending state is set, read and
 * cleared consistently.
 */
package caltetra.com.coinparty.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import caltetra.com.coinparty.R;

public class ItemMainGameBindingImpl extends ItemMainGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are indices into the bindings array. For example,
        // R.id.fl_more maps to 22, so bindings[22] is the FrameLayout passed third to the
        // superclass. Indices must stay unique and below the array size given to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.comm_bg_view, 1);
        sViewsWithIds.put(R.id.gif_bg, 2);
        sViewsWithIds.put(R.id.iv_title, 3);
        sViewsWithIds.put(R.id.iv_go, 4);
        sViewsWithIds.put(R.id.iv_user_numbers, 5);
        sViewsWithIds.put(R.id.tv_user_numbers, 6);
        sViewsWithIds.put(R.id.img_casino_bg, 7);
        sViewsWithIds.put(R.id.guide_casino, 8);
        sViewsWithIds.put(R.id.img_casino_gif_bg, 9);
        sViewsWithIds.put(R.id.img_casino_gif_bg_line, 10);
        sViewsWithIds.put(R.id.img_casino_gif, 11);
        sViewsWithIds.put(R.id.img_casino_coin, 12);
        sViewsWithIds.put(R.id.txt_casino_coin, 13);
        sViewsWithIds.put(R.id.cyt_casino_go, 14);
        sViewsWithIds.put(R.id.lyt_get_casino_coin, 15);
        sViewsWithIds.put(R.id.guide_casino_title, 16);
        sViewsWithIds.put(R.id.img_casino_title, 17);
        sViewsWithIds.put(R.id.guide_casino_go, 18);
        sViewsWithIds.put(R.id.img_casino_go, 19);
        sViewsWithIds.put(R.id.group_casino, 20);
        sViewsWithIds.put(R.id.group_normal, 21);
        sViewsWithIds.put(R.id.fl_more, 22);
        sViewsWithIds.put(R.id.img_other, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemMainGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest index in sViewsWithIds, which leaves slot 0 for the root
        // view. Adding a view at index 24 would need this size raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ItemMainGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not the slot order; for example,
        // bindings[14] (cyt_casino_go) comes second. The 0 is the count of observed local fields,
        // which matches onFieldChange never reacting to anything.
        super(bindingComponent, root, 0
            , (caltetra.com.coinparty.common.widget.CommBGView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[22]
            , (pl.droidsonroids.gif.GifImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[20]
            , (androidx.constraintlayout.widget.Group) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[16]
            , (caltetra.com.coinparty.common.widget.ShapeImageView) bindings[7]
            , (android.widget.ImageView) bindings[12]
            , (pl.droidsonroids.gif.GifImageView) bindings[11]
            , (caltetra.com.coinparty.common.widget.ShapeImageView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[13]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding as pending, so executeBindings runs once after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. This also replaces the field's
                // initial all-ones value during construction.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it on this call.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags.
            // hasPendingBindings then returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
