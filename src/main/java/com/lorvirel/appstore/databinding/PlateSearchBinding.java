/*
 * Holds fifty-nine views of one search plate layout as final public fields, four FrameLayouts,
 * five ImageViews, three LinearLayouts, forty-four TextViews and three plain Views, plus a
 * protected PlateSearchEdit field for the model a concrete subclass binds. The class does no work
 * of its own: the base ViewDataBinding is initialised first, then every view passed in is stored.
 * Because most parameters share the TextView type, the constructor's order is the only thing that
 * ties each argument to its field.
 */
package com.lorvirel.appstore.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.appstore.json.model.contentPage.PlateSearchEdit;

public abstract class PlateSearchBinding extends ViewDataBinding {

    /**
     * Model a concrete subclass reads when it writes values into the text and image views; nothing
     * in this class assigns it.
     */
    protected PlateSearchEdit plateSearchEdit;

    /**
     * The five ImageViews are declared here first, but the constructor takes them after the four
     * FrameLayouts.
     */
    @NonNull
    public final ImageView account;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    /**
     * counter is a TextView declared apart from the tv-prefixed texts; in the constructor it is
     * the first TextView, since it sorts before them alphabetically.
     */
    @NonNull
    public final TextView counter;

    /**
     * The four FrameLayouts are the first four constructor parameters, ahead of the images
     * declared above them.
     */
    @NonNull
    public final FrameLayout frame1;

    @NonNull
    public final FrameLayout frame2;

    @NonNull
    public final FrameLayout frame3;

    @NonNull
    public final FrameLayout frame4;

    /**
     * Three LinearLayouts, passed between the ImageViews and the TextViews.
     */
    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final LinearLayout row3;

    /**
     * The tv-prefixed texts follow in alphabetical order, matching their constructor order, so a
     * text added here must take the same alphabetical slot in the parameter list.
     */
    @NonNull
    public final TextView tvActionRight;

    @NonNull
    public final TextView tvArrow;

    @NonNull
    public final TextView tvAuthor;

    @NonNull
    public final TextView tvBadgeHot;

    @NonNull
    public final TextView tvBadgeNew;

    @NonNull
    public final TextView tvBottomLabel;

    @NonNull
    public final TextView tvBottomValue;

    @NonNull
    public final TextView tvBottomValue1;

    @NonNull
    public final TextView tvCategory;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvCurrentPage;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDetailBtn;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvFooter;

    @NonNull
    public final TextView tvHeader;

    @NonNull
    public final TextView tvHelpLink;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLeftAction;

    @NonNull
    public final TextView tvLeftText;

    @NonNull
    public final TextView tvLoadError;

    @NonNull
    public final TextView tvMeta1;

    @NonNull
    public final TextView tvMeta2;

    @NonNull
    public final TextView tvMeta3;

    @NonNull
    public final TextView tvMidLabel;

    @NonNull
    public final TextView tvMidValue;

    @NonNull
    public final TextView tvMidValuePrefix;

    @NonNull
    public final TextView tvMidValueSuffix;

    @NonNull
    public final TextView tvMoreLink;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvPageSize;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvSearchKeyword;

    @NonNull
    public final TextView tvSearchResult;

    @NonNull
    public final TextView tvSize;

    @NonNull
    public final TextView tvSpeed;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTag;

    /**
     * Three plain Views close both the field list and the parameter list.
     */
    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    @NonNull
    public final View view3;
    /**
     * Parameters are grouped by view type, FrameLayout, ImageView, LinearLayout, TextView, View,
     * and sorted by name within each group; a caller passing views positionally must keep exactly
     * this order, since a swap between two TextViews compiles without error.
     */
    protected PlateSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frame1
        , FrameLayout frame2
        , FrameLayout frame3
        , FrameLayout frame4
        , ImageView account
        , ImageView arrow
        , ImageView close
        , ImageView image4
        , ImageView image5
        , LinearLayout row1
        , LinearLayout row2
        , LinearLayout row3
        , TextView counter
        , TextView tvActionRight
        , TextView tvArrow
        , TextView tvAuthor
        , TextView tvBadgeHot
        , TextView tvBadgeNew
        , TextView tvBottomLabel
        , TextView tvBottomValue
        , TextView tvBottomValue1
        , TextView tvCategory
        , TextView tvCount
        , TextView tvCurrentPage
        , TextView tvDate
        , TextView tvDesc
        , TextView tvDetailBtn
        , TextView tvExtra
        , TextView tvFooter
        , TextView tvHeader
        , TextView tvHelpLink
        , TextView tvHint
        , TextView tvInfo
        , TextView tvLeftAction
        , TextView tvLeftText
        , TextView tvLoadError
        , TextView tvMeta1
        , TextView tvMeta2
        , TextView tvMeta3
        , TextView tvMidLabel
        , TextView tvMidValue
        , TextView tvMidValuePrefix
        , TextView tvMidValueSuffix
        , TextView tvMoreLink
        , TextView tvNote
        , TextView tvNumber
        , TextView tvPageSize
        , TextView tvPrice
        , TextView tvRemark
        , TextView tvSearchKeyword
        , TextView tvSearchResult
        , TextView tvSize
        , TextView tvSpeed
        , TextView tvStatus
        , TextView tvSubtitle
        , TextView tvTag
        , View view1
        , View view2
        , View view3
        ) {
        // The base ViewDataBinding is initialised before any final view field is assigned, as Java
        // requires for a super call.
        super(_bindingComponent, _root, _localFieldCount);
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frame3 = frame3;
        this.frame4 = frame4;
        // The ImageViews are assigned after the frames, mirroring parameter order rather than
        // field declaration order.
        this.account = account;
        this.arrow = arrow;
        this.close = close;
        this.image4 = image4;
        this.image5 = image5;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        // counter is the first of the forty-four TextViews assigned, matching its place in the
        // parameter list.
        this.counter = counter;
        this.tvActionRight = tvActionRight;
        this.tvArrow = tvArrow;
        this.tvAuthor = tvAuthor;
        this.tvBadgeHot = tvBadgeHot;
        this.tvBadgeNew = tvBadgeNew;
        this.tvBottomLabel = tvBottomLabel;
        this.tvBottomValue = tvBottomValue;
        this.tvBottomValue1 = tvBottomValue1;
        this.tvCategory = tvCategory;
        this.tvCount = tvCount;
        this.tvCurrentPage = tvCurrentPage;
        this.tvDate = tvDate;
        this.tvDesc = tvDesc;
        this.tvDetailBtn = tvDetailBtn;
        this.tvExtra = tvExtra;
        this.tvFooter = tvFooter;
        this.tvHeader = tvHeader;
        this.tvHelpLink = tvHelpLink;
        this.tvHint = tvHint;
        this.tvInfo = tvInfo;
        this.tvLeftAction = tvLeftAction;
        this.tvLeftText = tvLeftText;
        this.tvLoadError = tvLoadError;
        this.tvMeta1 = tvMeta1;
        this.tvMeta2 = tvMeta2;
        this.tvMeta3 = tvMeta3;
        this.tvMidLabel = tvMidLabel;
        this.tvMidValue = tvMidValue;
        this.tvMidValuePrefix = tvMidValuePrefix;
        this.tvMidValueSuffix = tvMidValueSuffix;
        this.tvMoreLink = tvMoreLink;
        this.tvNote = tvNote;
        this.tvNumber = tvNumber;
        this.tvPageSize = tvPageSize;
        this.tvPrice = tvPrice;
        this.tvRemark = tvRemark;
        this.tvSearchKeyword = tvSearchKeyword;
        this.tvSearchResult = tvSearchResult;
        this.tvSize = tvSize;
        this.tvSpeed = tvSpeed;
        this.tvStatus = tvStatus;
        this.tvSubtitle = tvSubtitle;
        this.tvTag = tvTag;
        // The three plain Views are assigned last, ending the fifty-nine assignments.
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }
}
