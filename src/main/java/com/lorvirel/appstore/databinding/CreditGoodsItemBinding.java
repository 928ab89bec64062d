/*
 * Binds a CreditGoodsModel to a credit-goods card that also embeds the shared focus-view layout.
 * The card has two looks, chosen by the model's isLast flag. setModel stores the model in the
 * inherited goods field, sets dirty bit 0x1 and requests a rebind. executeBindings then reads six
 * model values, derives two opposite visibility values and applies text, images and visibility to
 * the card's views. invalidateAll sets bit 0x2 so the first pass binds even before a model is set.
 */
package com.lorvirel.appstore.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvirel.appstore.binding.adapter.ImageLoader;
import com.lorvirel.appstore.json.model.credit.CreditGoodsModel;
import com.lorvirel.widget.round.RoundConstraintLayout;
import com.lorvirel.widget.round.RoundedImageView;
import com.lanbefen.appstore.R;

public class CreditGoodsItemBinding extends CreditGoodsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1;
    /**
     * The left icon, cover image and right icon are held in this class rather than the base class,
     * and only this class's executeBindings touches them.
     */
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final RoundedImageView coverImage;
    @NonNull
    private final ImageView rightIcon;
    @Nullable
    private final ShimmerBinding mLayoutFocusView;

    public CreditGoodsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // There are twelve slots: 0 is the card root, 1 to 8 are tagged views, 9 is the included
        // focus binding, and 10 and 11 are the guideline and bottom image found by id.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The include is inside the root at slot 0, and its binding is stored at slot 9.
        sIncludes.setIncludes(0,
                new String[]{"layout_focus_view"},
                new int[]{9},
                new int[]{R.layout.layout_focus_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(tv.huan.iot.R.id.guideline, 10);
        sViewsWithIds.put(R.id.iv_bottom, 11);
    }

    /*注意onFieldChange的重写方法类型*/
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /*根据变量id设置对应参数*/
    @Override
    public boolean setVariable(int variableId,@Nullable Object object) {
        boolean variableSet = true;
        if (5 == variableId) {
            setModel((CreditGoodsModel) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /*参数变量外部调用*/
    public void setModel(@Nullable CreditGoodsModel model) {
        //赋值
        super.goods = model;
        //更改状态参数，进行view状态更新
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /*绑定清除，数据变动，重设对应参数*/
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults hold when the model is null. isLast stays false, so a null model renders
        // the regular card with null texts and no image URL or colour.
        boolean modelIsLast = false;
        java.lang.String modelGoodsColour = null;
        java.lang.String modelShowPrice = null;
        java.lang.String modelTitle = null;
        CreditGoodsModel modelVal = goods;
        int modelIsLastViewVISIBLEViewGONE1 = 0;
        java.lang.String modelShowCredit = null;
        int modelIsLastViewGONEViewVISIBLE = 0;
        java.lang.String modelMainImg = null;
        long modelLongFlag = (dirtyFlags & 3);
        if (modelLongFlag != 0) {
            if (modelVal != null) {
                // read model.goodsColour
                modelGoodsColour = modelVal.getGoodsColour();
                // read model.isLast
                modelIsLast = modelVal.isLast();
                // read model.mainImg
                modelMainImg = modelVal.getMainImg();
                // read model.showPrice
                modelShowPrice = modelVal.getShowPrice();
                // read model.title
                modelTitle = modelVal.getTitle();
                // read model.showCredit
                modelShowCredit = modelVal.getShowCredit();
            }
            if (modelLongFlag != 0) {
                if (modelIsLast) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            // The two visibility values are always opposite. With isLast true, the left and right
            // icons and the description become VISIBLE and the image, cover, name, price and count
            // become GONE. With isLast false it is the reverse.
            if (modelIsLast) {
                modelIsLastViewVISIBLEViewGONE1 = View.VISIBLE;
            }
            else {
                modelIsLastViewVISIBLEViewGONE1 = View.GONE;
            }
            if (modelIsLast) {
                modelIsLastViewGONEViewVISIBLE = View.GONE;
            }
            else {
                modelIsLastViewGONEViewVISIBLE = View.VISIBLE;
            }
        }
        // The mask 3 covers both the model bit set by setModel and the full-rebind bit set by
        // invalidateAll.
        if ((dirtyFlags & 3) != 0) {
            this.imageView.setVisibility(modelIsLastViewGONEViewVISIBLE);
            // The main image and the cover colour are loaded whatever isLast is; only the
            // visibility calls decide whether they show.
            ImageLoader.loadImage(this.imageView, modelMainImg, false);
            this.leftIcon.setVisibility(modelIsLastViewVISIBLEViewGONE1);
            ImageLoader.loadColor(this.coverImage, modelGoodsColour);
            this.coverImage.setVisibility(modelIsLastViewGONEViewVISIBLE);
            this.rightIcon.setVisibility(modelIsLastViewVISIBLEViewGONE1);
            this.descText.setVisibility(modelIsLastViewVISIBLEViewGONE1);
            TextViewBindingAdapter.setText(this.nameText, modelTitle);
            this.nameText.setVisibility(modelIsLastViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.priceText, modelShowPrice);
            this.priceText.setVisibility(modelIsLastViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.countText, modelShowCredit);
            this.countText.setVisibility(modelIsLastViewGONEViewVISIBLE);
        }
        // Runs the pending bindings of the embedded focus layout after this card's own views are
        // bound.
        executeBindingsOn(mLayoutFocusView);
    }

    /*创建时调用数据操作*/
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        mLayoutFocusView.invalidateAll();
        requestRebind();
    }

    /*是否有变化：数据和子类*/
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mLayoutFocusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /*初始化相应的参数，顺序更注意第一个参数的传值和bindings参数的下标*/
    private CreditGoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts must follow the parameter
        // order of the base class constructor and use the slot numbers laid out by mapBindings.
        super(bindingComponent, root, 0
                , (Guideline) bindings[10]
                , (RoundedImageView) bindings[4]
                , (ImageView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (RoundConstraintLayout) bindings[0]);
        this.imageView.setTag(null);
        this.mLayoutFocusView = (ShimmerBinding) bindings[9];
        setContainedBinding(this.mLayoutFocusView);
        // These three final views come from slots 1 to 3, so they must be assigned here in the
        // constructor.
        this.leftIcon = (ImageView) bindings[1];
        this.leftIcon.setTag(null);
        this.coverImage = (RoundedImageView) bindings[2];
        this.coverImage.setTag(null);
        this.rightIcon = (ImageView) bindings[3];
        this.rightIcon.setTag(null);
        this.nameText.setTag(null);
        this.priceText.setTag(null);
        this.countText.setTag(null);
        this.descText.setTag(null);
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
