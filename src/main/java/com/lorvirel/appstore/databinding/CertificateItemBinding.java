/*
 * Renders a certificate or coupon card from a CertificateItemModel: four texts plus an effective
 * or expired look chosen by isEffective. The effective state picks the root background drawable,
 * the colour of three texts and whether the extra image shows, all in one pass. Bit 0x1 marks a
 * new model and 0x2 a full invalidation. Bits 0x4 to 0x800 record which side of each isEffective
 * choice was taken. An included child binding is invalidated and rebound together with this one.
 */
package com.lorvirel.appstore.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.lorvirel.appstore.json.model.credit.CertificateItemModel;
import com.lanbefen.appstore.R;

public class CertificateItemBinding extends CertificateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, five texts at 1 to 5, the image at 6, and the include inside
        // the root at 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"layout_focus_view"},
            new int[] {7},
            new int[] {R.layout.layout_focus_view});
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final ImageView imageView;
    @Nullable
    private final com.lorvirel.appstore.databinding.ShimmerBinding mboundView1;

    private long mDirtyFlags = -1L;

    public CertificateItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CertificateItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.lorvirel.appstore.databinding.ShimmerBinding) bindings[7];
        setContainedBinding(this.mboundView1);

        // The image is kept here because its visibility depends on the model.
        this.imageView = (ImageView) bindings[6];
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.dateText.setTag(null);
        this.codeText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the variable id of the model
        if (5 == variableId) {
            setModel((CertificateItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CertificateItemModel Model) {
        this.certificate = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CertificateItemModel model = this.certificate;
        long modelDirtyFlags = dirtyFlags & 0x3L;
        // Stays null when nothing is dirty; the block that uses it runs only on a dirty pass,
        // where it is always assigned.
        Drawable rootBackground = null;
        String stringVarCouponPrice;
        String stringVarCouponName;
        String stringVarUsetime;
        String modelUseRangTypeDesc;
        String modelUserCouponId;
        int codeTextColor;
        int imageVisibility;
        int dateTextColor;
        int nameTextColor;
        if (modelDirtyFlags != 0) {
            boolean isEffective;
            // A null model reads as not effective, so an empty card takes the expired look with
            // null texts.
            if (model != null) {
                isEffective = model.isEffective();
                stringVarCouponPrice = model.getCouponPriceTxt();
                stringVarCouponName = model.getCouponName();
                stringVarUsetime = model.getUsetime();
                modelUseRangTypeDesc = model.getUseRangTypeDesc();
                modelUserCouponId = model.getUserCouponId();
            } else {
                modelUseRangTypeDesc = null;
                modelUserCouponId = null;
                stringVarCouponPrice = null;
                stringVarCouponName = null;
                stringVarUsetime = null;
                isEffective = false;
            }
            if (modelDirtyFlags != 0) {
                if (isEffective) {
                        // Five bits per side, one for each value derived from isEffective: the
                        // three text colours, the background and the image visibility.
                        dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x200L | 0x800L;
                } else {
                        dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x100L | 0x400L;
                }
            }
            // Effective cards use the widget library's white and others use the app's white_50;
            // the date and name texts use the same pair.
            codeTextColor = isEffective ? ViewDataBinding.getColorFromResource(codeText, com.lorvirel.widget.R.color.white)
                                    : ViewDataBinding.getColorFromResource(codeText, R.color.white_50);
            // Drawables come from AppCompatResources with the root's context, so vector
            // backgrounds resolve on older platform versions too.
            rootBackground = isEffective ? androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_certificate_effective)
                                    : androidx.appcompat.content.res.AppCompatResources.getDrawable(rootLayout.getContext(), R.drawable.bg_certificate_expire);
            // The image shows only when the certificate is not effective.
            imageVisibility = (isEffective) ? (View.GONE) : (View.VISIBLE);
            dateTextColor = isEffective ? ViewDataBinding.getColorFromResource(dateText, com.lorvirel.widget.R.color.white)
                                    : ViewDataBinding.getColorFromResource(dateText, R.color.white_50);
            nameTextColor = isEffective ? ViewDataBinding.getColorFromResource(nameText, com.lorvirel.widget.R.color.white)
                                    : ViewDataBinding.getColorFromResource(nameText, R.color.white_50);
        } else {
            modelUseRangTypeDesc = null;
            modelUserCouponId = null;
            stringVarCouponPrice = null;
            stringVarCouponName = null;
            stringVarUsetime = null;
            dateTextColor = 0;
            nameTextColor = 0;
            imageVisibility = 0;
            codeTextColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All views are written together. For example, an effective model gives the
                // effective background, hides the image with GONE and shows three texts in full
                // white.
                ViewBindingAdapter.setBackground(this.rootLayout, rootBackground);
                this.imageView.setVisibility(imageVisibility);
                TextViewBindingAdapter.setText(this.titleText, modelUseRangTypeDesc);
                this.nameText.setTextColor(nameTextColor);
                // The coupon name goes to nameText, the price text to dateText, the coupon id to
                // codeText and the use time to statusText.
                TextViewBindingAdapter.setText(this.nameText, stringVarCouponName);
                this.dateText.setTextColor(dateTextColor);
                TextViewBindingAdapter.setText(this.dateText, stringVarCouponPrice);
                this.codeText.setTextColor(codeTextColor);
                TextViewBindingAdapter.setText(this.codeText, modelUserCouponId);
                // titleText and statusText are not recoloured; only the other three texts follow
                // the effective state.
                TextViewBindingAdapter.setText(this.statusText, stringVarUsetime);
        }
        // The included child runs after the card's own views.
        ViewDataBinding.executeBindingsOn(mboundView1);
    }
}
