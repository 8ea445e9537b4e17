/*
 * Concrete binding for activity_login. Its layout declares no variables and observes no fields, so
 * its binding cycle only tracks a dirty flag. The public constructor has mapBindings walk the tree
 * and fill a 23-slot array, using sViewsWithIds to decide which slot each identified view lands
 * in. The private constructor then passes those slots to the parent constructor in its parameter
 * order. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under a lock on
 * this.
 */
package caltetra.com.coinparty.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import caltetra.com.coinparty.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is left for the root.
        // Changing an index here requires the matching bindings[n] in the constructor to change
        // too: cl_send is put at 6 and read back from bindings[6] as clSend.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
        sViewsWithIds.put(R.id.cyt_phone_login, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
        sViewsWithIds.put(R.id.cl_send, 6);
        sViewsWithIds.put(R.id.comm_bg_view_send, 7);
        sViewsWithIds.put(R.id.tv_send, 8);
        sViewsWithIds.put(R.id.fyt_login_phone, 9);
        sViewsWithIds.put(R.id.comm_bg_view_login, 10);
        sViewsWithIds.put(R.id.tv_login, 11);
        sViewsWithIds.put(R.id.view_login, 12);
        sViewsWithIds.put(R.id.txt_other, 13);
        sViewsWithIds.put(R.id.fyt_login_other, 14);
        sViewsWithIds.put(R.id.img_login_other_bg_out, 15);
        sViewsWithIds.put(R.id.img_login_other_bg, 16);
        sViewsWithIds.put(R.id.img_login_other_type, 17);
        sViewsWithIds.put(R.id.guide_line_contract, 18);
        sViewsWithIds.put(R.id.iv_protocol_check, 19);
        sViewsWithIds.put(R.id.tv_protocol, 20);
        sViewsWithIds.put(R.id.test_login, 21);
        sViewsWithIds.put(R.id.test_login_cq, 22);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is one slot for the root plus the 22 mapped ids; sIncludes is null, so no included
        // layouts are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the parent there are no observable local fields, which matches onFieldChange
        // always returning false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (caltetra.com.coinparty.common.widget.CommBGView) bindings[10]
            , (caltetra.com.coinparty.common.widget.CommBGView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (caltetra.com.coinparty.common.widget.textview.MoreLayerTextView) bindings[12]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears any tag left on the root; setRootTag then associates this binding with root so
        // the runtime can find it from the view later.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables; requestRebind then
                // schedules executeBindings.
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
        boolean variableSet = true;
            // No variable ids exist here; the method reports success for every id without storing
            // anything.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: with no variables there is nothing to apply,
            // and hasPendingBindings now returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
