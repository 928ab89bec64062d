/*
 * Builds, in code, the exit confirmation shown while loading: a transparent, centered row holding
 * one panel with a tip line and two buttons, continue and quit, separated by a spacer. Button
 * clicks forward to a DialogClickListener, and clearClickListeners detaches the buttons' own
 * handlers. LoadingView sets the listener when it shows the dialog and clears both on release. All
 * sizes scale from a 1920-px-wide design by screen width.
 */
package com.jalrevio.loading.sample;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevio.loading.ColorRes;
import com.jalrevio.loading.DrawableRes2;
import com.jalrevio.loading.StringRes;

public class LoadingExitDialogView extends LinearLayout {
    private Button continueButton;
    private Button quitButton;
    private DialogClickListener listener;

    private float screenWidth;
    private float scale;
    public LoadingExitDialogView(Context context) {
        super(context);
        initViews(context);
    }
    @SuppressLint("ResourceType")
    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // A 1280-px-wide screen gives a scale of 0.667, so the 729 x 400 panel becomes 486 x 267
        // px.
        scale = (screenWidth / 1920f);
        // The row is transparent, so only the panel's background drawable paints; the rest of the
        // row shows whatever lies behind it.
        setBackgroundColor(getResources().getColor(ColorRes.transparent));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(Math.round(729.0f * scale), Math.round(400.0f * scale)));
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setBackground(getResources().getDrawable(DrawableRes2.loading_dialog_bg));
        addView(linearLayout);
        {
            TextView textView = new TextView(context);
            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            // Margins are design pixels times scale, so 125 becomes 83 px at scale 0.667.
            param.topMargin = Math.round(125.0f * scale);
            textView.setLayoutParams(param);
            textView.setText(StringRes.progress_dialog_tip);
            textView.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            textView.setTextColor(getResources().getColor(ColorRes.loading_dialog_tip));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30.0f * scale);
            linearLayout.addView(textView);
        }
        {
            LinearLayout dialogButtonContainer = new LinearLayout(context);
            // The row height is fixed at 82 design px, and the buttons use MATCH_PARENT height, so
            // they take exactly that height.
            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(82.0f * scale));
            param.topMargin = Math.round(105.0f * scale);
            param.bottomMargin = Math.round(60.0f * scale);
            dialogButtonContainer.setLayoutParams(param);
            dialogButtonContainer.setGravity(Gravity.CENTER);
            linearLayout.addView(dialogButtonContainer);
            {
                // The borderless style drops the default button frame, and zero padding keeps the
                // label centered in the fixed 270 x 82 design box.
                continueButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
                LayoutParams layoutParams = new LayoutParams(Math.round(270.0f * scale), LayoutParams.MATCH_PARENT);
                continueButton.setLayoutParams(layoutParams);
                continueButton.setBackground(getResources().getDrawable(DrawableRes2.loading_selector_finish_dialog_btn));
                continueButton.setText("继续加载");
                continueButton.setTextColor(getResources().getColorStateList(DrawableRes2.loading_ld_color_finish_dialog_btn));
                continueButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32.0f * scale);
                continueButton.setTypeface(null, Typeface.BOLD);
                continueButton.setGravity(Gravity.CENTER);
                continueButton.setPadding(0, 0, 0, 0);
                continueButton.setOnClickListener(this::onContinueClick);
                dialogButtonContainer.addView(continueButton);
            }
            {
                // An empty spacer 45 design px wide and 1 px tall sets the gap. At scale 1 the row
                // uses 270 + 45 + 270 = 585 of the panel's 729 px, centered by the row's gravity.
                View view = new View(context);
                view.setLayoutParams(new LayoutParams(Math.round(45.0f * scale), 1));
                dialogButtonContainer.addView(view);
            }
            {
                quitButton = new Button(context, null, android.R.attr.borderlessButtonStyle);
                LayoutParams layoutParams = new LayoutParams(Math.round(270.0f * scale), LayoutParams.MATCH_PARENT);
                quitButton.setLayoutParams(layoutParams);
                quitButton.setBackground(getResources().getDrawable(DrawableRes2.loading_selector_finish_dialog_btn));
                quitButton.setText("狠心退出");
                quitButton.setTextColor(getResources().getColorStateList(DrawableRes2.loading_ld_color_finish_dialog_btn));
                quitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32.0f * scale);
                quitButton.setTypeface(null, Typeface.BOLD);
                quitButton.setGravity(Gravity.CENTER);
                quitButton.setPadding(0, 0, 0, 0);
                quitButton.setOnClickListener(this::onQuitClick);
                dialogButtonContainer.addView(quitButton);
            }
        }
    }

    /**
     * Calls the listener directly, so a non-null listener must be set before either button can be
     * clicked.
     */
    private void onContinueClick(View view) {
        listener.onContinue();
    }

    private void onQuitClick(View view) {
        listener.onQuit();
    }

    /**
     * Unlike setOnDialogClickListener(null), this stops clicks at the buttons themselves, so they
     * never reach onContinueClick or onQuitClick.
     */
    public void clearClickListeners(){
        if(quitButton != null) quitButton.setOnClickListener(null);
        if(continueButton != null) continueButton.setOnClickListener(null);
    }
    /**
     * Replaces any earlier listener; LoadingView sets a new one on each showCustomLoadingView
     * call.
     */
    public void setOnDialogClickListener(DialogClickListener listener){
        this.listener = listener;
    }
    public interface DialogClickListener{
        void onContinue();
        void onQuit();
    }
}
