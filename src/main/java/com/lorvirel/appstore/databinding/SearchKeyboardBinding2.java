/*
 * Holds the views of an on-screen search keyboard with a letter pad, a digit pad and input
 * controls, and binds no expressions. mapBindings fills 60 slots: slot 0 is the root
 * ConstraintLayout and slots 1 to 59 come from the id table. The private constructor then casts
 * each slot and passes it to the parent class in that class's argument order. setEdit only stores
 * the PlateSearchEdit: it sets no dirty bit and requests no rebind. executeBindings reads nothing,
 * so a pass only clears the flag.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateSearchEdit;
import com.lanbefen.appstore.R;

public class SearchKeyboardBinding2 extends PlateSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * The map is created at its declaration, which runs before the static block below because
     * static initializers run in text order.
     */
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // Search header views take slots 1 to 7: screen label, icon, input text, key text, tip,
        // and the clear and delete keys; the divider follows in slot 8.
        viewIdMap.put(R.id.tv_search_screen, 1);
        viewIdMap.put(R.id.iv_search_icon, 2);
        viewIdMap.put(R.id.tv_search_input, 3);
        viewIdMap.put(R.id.tv_search_key, 4);
        viewIdMap.put(R.id.tv_search_tip, 5);
        viewIdMap.put(R.id.tv_input_clear, 6);
        viewIdMap.put(R.id.tv_input_del, 7);
        viewIdMap.put(R.id.v_search_devide, 8);
        // Letter pad: the top row container is slot 9 with keys a to o in slots 10 to 24; the
        // bottom row container is slot 25 with keys p to z in slots 26 to 36.
        viewIdMap.put(R.id.layout_abc_top, 9);
        viewIdMap.put(R.id.tv_search_home_key_a, 10);
        viewIdMap.put(R.id.tv_search_home_key_b, 11);
        viewIdMap.put(R.id.tv_search_home_key_c, 12);
        viewIdMap.put(R.id.tv_search_home_key_d, 13);
        viewIdMap.put(R.id.tv_search_home_key_e, 14);
        viewIdMap.put(R.id.tv_search_home_key_f, 15);
        viewIdMap.put(R.id.tv_search_home_key_g, 16);
        viewIdMap.put(R.id.tv_search_home_key_h, 17);
        viewIdMap.put(R.id.tv_search_home_key_i, 18);
        viewIdMap.put(R.id.tv_search_home_key_j, 19);
        viewIdMap.put(R.id.tv_search_home_key_k, 20);
        viewIdMap.put(R.id.tv_search_home_key_l, 21);
        viewIdMap.put(R.id.tv_search_home_key_m, 22);
        viewIdMap.put(R.id.tv_search_home_key_n, 23);
        viewIdMap.put(R.id.tv_search_home_key_o, 24);
        viewIdMap.put(R.id.layout_abc_bottom, 25);
        viewIdMap.put(R.id.tv_search_home_key_p, 26);
        viewIdMap.put(R.id.tv_search_home_key_q, 27);
        viewIdMap.put(R.id.tv_search_home_key_r, 28);
        viewIdMap.put(R.id.tv_search_home_key_s, 29);
        viewIdMap.put(R.id.tv_search_home_key_t, 30);
        viewIdMap.put(R.id.tv_search_home_key_u, 31);
        viewIdMap.put(R.id.tv_search_home_key_v, 32);
        viewIdMap.put(R.id.tv_search_home_key_w, 33);
        viewIdMap.put(R.id.tv_search_home_key_x, 34);
        viewIdMap.put(R.id.tv_search_home_key_y, 35);
        viewIdMap.put(R.id.tv_search_home_key_z, 36);
        // The letter pad's switch frame and label and its screen frame, background, status view
        // and icon take slots 37 to 42.
        viewIdMap.put(R.id.frame_keyboard_change_abc, 37);
        viewIdMap.put(R.id.tv_search_keyboard_change_abc, 38);
        viewIdMap.put(R.id.frame_screen_abc, 39);
        viewIdMap.put(R.id.iv_screen_bg_abc, 40);
        viewIdMap.put(R.id.v_status_abc, 41);
        viewIdMap.put(R.id.iv_search_screen_abc, 42);
        // Digit pad: container 43, keys 1 to 9 in slots 44 to 52 and key 0 in 53, then its switch
        // and screen controls in 54 to 59.
        viewIdMap.put(R.id.layout_123, 43);
        viewIdMap.put(R.id.tv_search_home_key_1, 44);
        viewIdMap.put(R.id.tv_search_home_key_2, 45);
        viewIdMap.put(R.id.tv_search_home_key_3, 46);
        viewIdMap.put(R.id.tv_search_home_key_4, 47);
        viewIdMap.put(R.id.tv_search_home_key_5, 48);
        viewIdMap.put(R.id.tv_search_home_key_6, 49);
        viewIdMap.put(R.id.tv_search_home_key_7, 50);
        viewIdMap.put(R.id.tv_search_home_key_8, 51);
        viewIdMap.put(R.id.tv_search_home_key_9, 52);
        viewIdMap.put(R.id.tv_search_home_key_0, 53);
        viewIdMap.put(R.id.frame_keyboard_change_123, 54);
        viewIdMap.put(R.id.tv_search_keyboard_change_123, 55);
        viewIdMap.put(R.id.frame_screen_123, 56);
        viewIdMap.put(R.id.iv_screen_bg123, 57);
        viewIdMap.put(R.id.v_status_123, 58);
        viewIdMap.put(R.id.iv_search_screen_123, 59);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public SearchKeyboardBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must exceed the highest index in the table (59), so a view added to the
        // table needs this count raised too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 60, includes, viewIdMap));
    }
    private SearchKeyboardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order: the first FrameLayout is
        // slot 54, the digit-pad switch frame, and the digit keys start with key 0 from slot 53.
        // Each cast must match the view type in the layout, or construction throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[54]
            , (android.widget.FrameLayout) bindings[37]
            , (android.widget.FrameLayout) bindings[56]
            , (android.widget.FrameLayout) bindings[39]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[58]
            , (android.view.View) bindings[41]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root reached mapping through a tag; every other view was found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit is 0x2; there is no variable bit because setEdit never sets one.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is handled, and setting it does not schedule a pass.
        if (5 == variableId) {
            setEdit((PlateSearchEdit) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEdit(@Nullable PlateSearchEdit Edit) {
        // Only the parent class's field is written; nothing in this class reads it back.
        this.plateSearchEdit = Edit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, the pass just clears the flag.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag: 0x2L requests a full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
