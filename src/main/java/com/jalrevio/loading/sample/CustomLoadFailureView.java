/*
 * Builds a load-failure page in code as a centered vertical column: an image, a tip text, an
 * optional failure hint and an optional confirm button. All sizes come from the screen width
 * measured against a 1920-px design. The hint and the button start hidden. setFailureText shows or
 * hides the hint depending on whether text is present, setButtonText reveals the button and gives
 * it focus, and setOnButtonClickListener wires its click.
 */
package com.jalrevio.loading.sample;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevio.loading.ColorRes;
import com.jalrevio.loading.DrawableRes2;
import com.jalrevio.loading.StringRes;

/**
 * 业务加载失败页面
 */

public class CustomLoadFailureView extends LinearLayout {

    private Button confirmButton;
    private ImageView imageView;
    private TextView tipText;
    private TextView failureText;
    private float scale;
    private float screenWidth;

    public CustomLoadFailureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CustomLoadFailureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    @SuppressLint("ResourceType")
    private void initViews(Context context) {

        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // scale maps design pixels to device pixels; on a 1280-px-wide screen it is 1280 / 1920 =
        // 0.667.
        scale = screenWidth / 1920.0f;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        //图片
        {
            imageView = new ImageView(context);
            // At scale 0.667 the image box is 240 by 200 px.
            LayoutParams layoutParams = new LayoutParams(Math.round(360f * scale), Math.round(300f * scale));
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            imageView.setLayoutParams(layoutParams);
            addView(imageView);
        }

        //提示
        {
            tipText = new TextView(context);
            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            tipText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            tipText.setTextColor(getResources().getColor(ColorRes.progress_tip));
            tipText.setLayoutParams(param);
            // Sizes are set in raw pixels, so text follows the screen width and ignores the user's
            // font scale; 30 design px becomes 20 px at scale 0.667.
            tipText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30f * scale);
            addView(tipText);
        }
        //失败提示
        {
            failureText = new TextView(context);
            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            param.topMargin = Math.round(28.0f * scale);
            failureText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
            failureText.setTextColor(getResources().getColor(ColorRes.progress_hint));
            failureText.setLayoutParams(param);
            failureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 24f * scale);
            // GONE rather than INVISIBLE, so the hidden hint takes no space and the button's top
            // margin sits directly under the tip.
            failureText.setVisibility(View.GONE);
            addView(failureText);
        }
        //确认按钮
        {
            confirmButton = new Button(context);
            // At scale 0.667, 340 x 85 becomes 227 x 57 px after rounding 226.7 and 56.7, with a
            // 45-px top margin from 44.7.
            LayoutParams param = new LayoutParams(Math.round(340.0f * scale), Math.round(85.0f * scale));
            param.topMargin = Math.round(67.0f * scale);
            confirmButton.setLayoutParams(param);
            confirmButton.setBackground(getResources().getDrawable(DrawableRes2.loading_selector_finish_dialog_btn));
            confirmButton.setText(StringRes.progress_retry);
            confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 32.0f * scale);
            // Text colors come from a state list, so they can change with the button's state.
            confirmButton.setTextColor(getResources().getColorStateList(DrawableRes2.loading_ld_color_finish_dialog_btn));
            confirmButton.setTypeface(null, Typeface.BOLD);
            confirmButton.setGravity(Gravity.CENTER);
            confirmButton.setPadding(0, 0, 0, 0);
            confirmButton.setVisibility(View.GONE);
            addView(confirmButton);
        }
    }

    public void setBtnConfirmVisibility(int visibility){
        confirmButton.setVisibility(visibility);
    }

    /**
     * Showing the button and taking focus together lets key navigation press it without first
     * moving focus. An empty string still shows the button.
     */
    public void setButtonText(String s) {
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText(s);
        confirmButton.requestFocus();
    }

    /**
     * Null or empty text hides the hint and removes its space; any other text shows it.
     */
    public void setFailureText(String tip) {
        if (!TextUtils.isEmpty(tip)) {
            failureText.setVisibility(View.VISIBLE);
            failureText.setText(tip);
        }else{
            failureText.setVisibility(View.GONE);

        }

    }

    public void setImageResource(int res) {
        imageView.setImageResource(res);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        confirmButton.setOnClickListener(listener);

    }

    public void setTipText(String tip) {
        tipText.setText(tip);
    }


}
