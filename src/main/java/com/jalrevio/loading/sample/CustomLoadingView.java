/*
 * Progress page view that updates a state text, a timeout hint and a circular progress bar. The
 * text setters do nothing while their view is null.
 */
package com.jalrevio.loading.sample;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrevio.loading.StringRes;
import com.jalrevio.loading.widget.CircularGradientProgressBar;

/**
 * 业务加载进度页面
 */

public class CustomLoadingView extends LinearLayout {

    private TextView stateText,timeoutText;
    private CircularGradientProgressBar progressBar;

    protected CustomLoadingView(){
        super(null);
    }

    public void setLoadingStateText(String s) {
        if(stateText != null){
            stateText.setText(s);
        }
    }
    public void setLoadingTimeoutTextVisible(int visibility) {
        if(timeoutText != null){
            timeoutText.setVisibility(visibility);
        }
    }


    public void setProgress(float progress){
        progressBar.setProgress(progress);
        // The percent is truncated, not rounded: 42.7 becomes 42 and is passed to the pattern as
        // "42%".
        stateText.setText(String.format(getContext().getResources().getString(StringRes.progress_schedule),(int)progress+"%"));

    }
}
